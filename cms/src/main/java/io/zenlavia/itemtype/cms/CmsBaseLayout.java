/*
 * Abstract CMS layout built on the CMS item base, holding a template file value, a template script
 * value and the set of pages that use the layout. Neither template string carries @NotNull, so
 * either or both may stay null. Pages are read through getPages, which returns
 * ItemCollectionFactory.wrap applied to the raw field. setPages writes through that same wrapper
 * rather than replacing the field.
 */
package io.zenlavia.itemtype.cms;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.zenlavia.core.infrastructure.serialization.jackson.ItemCollectionProxySerializer;
import io.zenlavia.infrastructure.annotation.Accessor;
import io.zenlavia.infrastructure.annotation.ItemType;
import io.zenlavia.infrastructure.annotation.Property;
import io.zenlavia.infrastructure.annotation.Relation;
import io.zenlavia.infrastructure.type.AccessorType;
import io.zenlavia.infrastructure.type.ItemCollectionFactory;
import io.zenlavia.infrastructure.type.RelationCollectionType;
import io.zenlavia.infrastructure.type.RelationNodeType;
import io.zenlavia.infrastructure.type.RelationType;

import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Cascade;

@ItemType(typeCode = "cmsbaselayout", persistable = true)
@Entity
@SuppressFBWarnings(value = { "MF_CLASS_MASKS_FIELD", "EI_EXPOSE_REP", "EI_EXPOSE_REP2", "HE_EQUALS_NO_HASHCODE", "EQ_DOESNT_OVERRIDE_EQUALS" })
public abstract class CmsBaseLayout extends AbstractCmsItem
{
	private static final long serialVersionUID = 1L;
    
	// Same string as the typeCode in this class's @ItemType annotation.
	public final static String TYPECODE = "cmsbaselayout";
    
    public final static String PROPERTY_RENDER_TEMPLATE_FILE = "renderTemplateFile";
    
    public final static String PROPERTY_RENDER_TEMPLATE_SCRIPT = "renderTemplateScript";
    
    // Besides naming the property, this is the key passed to ItemCollectionFactory.wrap in
    // getPages.
    public final static String PROPERTY_PAGES = "pages";

	
	@Property(readable = true, writable = true)
	@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "items")
	protected String renderTemplateFile;

	@Property(readable = true, writable = true)
	@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "items")
	protected String renderTemplateScript;

	// one-to-many side of the CmsLayout2CmsPage relation, mapped by CmsPage.layout
	@Property(readable = true, writable = true)
	@Relation(mappedTo = "layout", type = RelationType.OneToMany, nodeType = RelationNodeType.SOURCE , relationName="CmsLayout2CmsPage", collectionType = RelationCollectionType.Set, referencedType = CmsPage.class)
	@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "items")
	@OneToMany(fetch = FetchType.LAZY, cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH }, mappedBy = "layout")
	@Cascade({org.hibernate.annotations.CascadeType.DETACH ,org.hibernate.annotations.CascadeType.SAVE_UPDATE ,org.hibernate.annotations.CascadeType.LOCK ,org.hibernate.annotations.CascadeType.REPLICATE ,org.hibernate.annotations.CascadeType.MERGE ,org.hibernate.annotations.CascadeType.PERSIST ,org.hibernate.annotations.CascadeType.REFRESH })
	@JsonSerialize(using = ItemCollectionProxySerializer.class)
	@XmlElementWrapper(name="pages")
	@XmlElement(name="pagesEntry")
	@JsonAlias({"pages"})
	public Set<CmsPage> pages;


	@Accessor(propertyName = "renderTemplateFile", type = AccessorType.set)
	public void setRenderTemplateFile(final String renderTemplateFile)
	{
		this.renderTemplateFile = renderTemplateFile;
	}

	@Accessor(propertyName = "pages", type = AccessorType.get)
	public Set<CmsPage> getPages()
	{
	    // Calls wrap again on each call, passing this item, PROPERTY_PAGES, the raw field and
	    // Set.class. The field itself is public, so reading it directly skips this wrapper.
	    return ItemCollectionFactory.wrap(this, PROPERTY_PAGES, this.pages, Set.class);
	}

	@Accessor(propertyName = "pages", type = AccessorType.set)
	public void setPages(final Set<CmsPage> pages)
	{
		// Replaces the contents in place, clearing first and then adding every element of the
		// argument, instead of assigning a new set to the field. Each getPages call goes through
		// wrap again.
		this.getPages().clear();
		// The pages set is the mappedBy side, so under plain JPA mapping the stored link comes
		// from CmsPage.layout. Adding a page here without setting its layout does not by itself
		// change the stored relation.
		this.getPages().addAll( pages );
	}

	@Accessor(propertyName = "renderTemplateScript", type = AccessorType.set)
	public void setRenderTemplateScript(final String renderTemplateScript)
	{
		this.renderTemplateScript = renderTemplateScript;
	}


	@Accessor(propertyName = PROPERTY_RENDER_TEMPLATE_FILE, type = AccessorType.get)
	public  String getRenderTemplateFile()
	{
	    return renderTemplateFile;
	}


	@Accessor(propertyName = PROPERTY_RENDER_TEMPLATE_SCRIPT, type = AccessorType.get)
	public  String getRenderTemplateScript()
	{
	    return renderTemplateScript;
	}

}
