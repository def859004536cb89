/*
 * Abstract persisted base for CMS items that adds to UniqueIdItem a required template render
 * engine and a required link to the item's catalog version. Each property is reached through a
 * getter and setter tagged with @Accessor, which ties the method to the property name. The setters
 * only assign, so the not-null rules are checked when the entity is validated or flushed, not when
 * a value is set.
 */
package io.zenlavia.itemtype.cms;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.zenlavia.core.infrastructure.serialization.jackson.ItemProxySerializer;
import io.zenlavia.infrastructure.annotation.Accessor;
import io.zenlavia.infrastructure.annotation.ItemType;
import io.zenlavia.infrastructure.annotation.Property;
import io.zenlavia.infrastructure.type.AccessorType;
import io.zenlavia.itemtype.cms.enumeration.TemplateRenderEngine;
import io.zenlavia.itemtype.core.UniqueIdItem;
import io.zenlavia.itemtype.core.catalog.CatalogVersion;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Cascade;

@ItemType(typeCode = "abstractcmsitem", persistable = true)
@Entity
@SuppressFBWarnings(value = { "MF_CLASS_MASKS_FIELD", "EI_EXPOSE_REP", "EI_EXPOSE_REP2", "HE_EQUALS_NO_HASHCODE", "EQ_DOESNT_OVERRIDE_EQUALS" })
public abstract class AbstractCmsItem extends UniqueIdItem
{
	private static final long serialVersionUID = 1L;
    
	// Same string as the typeCode given in the @ItemType annotation on this class.
	public final static String TYPECODE = "abstractcmsitem";
    
    // These names appear in the getter @Accessor annotations below, but the setters spell them as
    // literals, so a rename has to change both places.
    public final static String PROPERTY_CATALOG_VERSION = "catalogVersion";
    
    public final static String PROPERTY_RENDER_ENGINE = "renderEngine";

	
	// Required enum value; bean validation rejects the item if this is still null when the item is
	// validated.
	@NotNull
	@Property(readable = true, writable = true)
	@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "items")
	protected TemplateRenderEngine renderEngine;

	// Lazily loaded owning side of the link, stored in the non-null catalogVersion_id column.
	// Persist, merge, refresh and detach, plus Hibernate's save-update, lock and replicate, flow
	// from this item to its catalog version. No remove cascade is listed, so deleting the item
	// leaves the catalog version in place.
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH })
	@Cascade({org.hibernate.annotations.CascadeType.DETACH ,org.hibernate.annotations.CascadeType.SAVE_UPDATE ,org.hibernate.annotations.CascadeType.LOCK ,org.hibernate.annotations.CascadeType.REPLICATE ,org.hibernate.annotations.CascadeType.MERGE ,org.hibernate.annotations.CascadeType.PERSIST ,org.hibernate.annotations.CascadeType.REFRESH })
	@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "items")
	@JoinColumn(name = "catalogVersion_id", nullable = false)
	@Property(readable = true, unique = true, writable = true)
	@JsonSerialize(using = ItemProxySerializer.class)
	protected CatalogVersion catalogVersion;

	@Accessor(propertyName = "catalogVersion", type = AccessorType.set)
	public void setCatalogVersion(final CatalogVersion catalogVersion)
	{
		// Plain assignment with no null check; a null here only fails later, at validation or at
		// the non-null join column on flush.
		this.catalogVersion = catalogVersion;
	}

	@Accessor(propertyName = "renderEngine", type = AccessorType.set)
	public void setRenderEngine(final TemplateRenderEngine renderEngine)
	{
		this.renderEngine = renderEngine;
	}

	@Accessor(propertyName = PROPERTY_CATALOG_VERSION, type = AccessorType.get)
	public  CatalogVersion getCatalogVersion()
	{
	    return catalogVersion;
	}

	@Accessor(propertyName = PROPERTY_RENDER_ENGINE, type = AccessorType.get)
	public  TemplateRenderEngine getRenderEngine()
	{
	    return renderEngine;
	}

}
