/*
 * A page item that owns the link to its layout. The layout field maps to the layout_id column and
 * is fetched lazily. In JSON it is written as an id and type-code reference, and it is left out of
 * XML. The setter assigns only this side of the relation, so code that builds pages must also put
 * them into the layout's page set.
 */
package io.zenlavia.itemtype.cms;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.zenlavia.core.infrastructure.serialization.jackson.ItemProxySerializer;
import io.zenlavia.infrastructure.annotation.Accessor;
import io.zenlavia.infrastructure.annotation.ItemType;
import io.zenlavia.infrastructure.type.AccessorType;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A page; the many-to-one side of the CmsLayout2CmsPage relation.
 */
@ItemType(typeCode = "cmspage", persistable = true)
@Entity
@SuppressFBWarnings(value = { "MF_CLASS_MASKS_FIELD", "EI_EXPOSE_REP", "EI_EXPOSE_REP2", "HE_EQUALS_NO_HASHCODE", "EQ_DOESNT_OVERRIDE_EQUALS" })
public class CmsPage extends AbstractCmsItem
{
	private static final long serialVersionUID = 1L;

	public final static String TYPECODE = "cmspage";

	// Property name that the getter's @Accessor refers to; the setter spells the same name as a
	// literal.
	public final static String PROPERTY_LAYOUT = "layout";

	// Owns the relation: CmsBaseLayout.pages is mapped by this field. Transient in XML, so that
	// a layout's pages make no cycle.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "layout_id")
	@JsonSerialize(using = ItemProxySerializer.class)
	@XmlTransient
	protected CmsBaseLayout layout;

	@Accessor(propertyName = "layout", type = AccessorType.set)
	public void setLayout(final CmsBaseLayout layout)
	{
		this.layout = layout;
	}

	// Under lazy fetching this can return a proxy that loads on first access, which needs an open
	// session.
	@Accessor(propertyName = PROPERTY_LAYOUT, type = AccessorType.get)
	public CmsBaseLayout getLayout()
	{
		return layout;
	}
}
