/*
 * Tests CmsBaseLayout through a concrete entity subclass against an in-memory H2 database. Each
 * test builds a fresh layout with two pages. The tests persist it and read it back, write the
 * loaded layout to JSON, and marshal an unsaved layout to XML. They also check that replacing the
 * pages leaves only the new ones, and that a layout without required fields is refused. The
 * session factory is built once before all tests and is shared by them.
 */
package io.zenlavia.itemtype.cms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.zenlavia.itemtype.cms.enumeration.TemplateRenderEngine;
import io.zenlavia.itemtype.core.UniqueIdItem;
import io.zenlavia.itemtype.core.catalog.CatalogVersion;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Entity;
import javax.validation.ConstraintViolationException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.transform.dom.DOMResult;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.cfg.Configuration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class CmsBaseLayoutTest
{
	/**
	 * Gives the tests a class deriving from CmsBaseLayout that can be both stored as an entity and
	 * marshalled as an XML root.
	 */
	@Entity
	@XmlRootElement
	public static class TestLayout extends CmsBaseLayout
	{
		private static final long serialVersionUID = 1L;
	}

	private static SessionFactory sessionFactory;

	@BeforeAll
	static void buildSessionFactory()
	{
		// The schema is created from the registered classes when the factory is built, so every
		// entity that a test persists or reaches through a relation is listed here.
		sessionFactory = new Configuration().setProperty(AvailableSettings.URL, "jdbc:h2:mem:cms")
				.setProperty(AvailableSettings.HBM2DDL_AUTO, "create").addAnnotatedClass(CatalogVersion.class)
				.addAnnotatedClass(AbstractCmsItem.class).addAnnotatedClass(CmsBaseLayout.class)
				.addAnnotatedClass(CmsPage.class).addAnnotatedClass(TestLayout.class).buildSessionFactory();
	}

	/**
	 * Builds an unsaved layout with a catalog version, the VELOCITY engine, a template file and
	 * two pages that point back to it.
	 */
	private static TestLayout newLayout()
	{
		final TestLayout layout = new TestLayout();
		layout.setCatalogVersion(new CatalogVersion());
		layout.setRenderEngine(TemplateRenderEngine.VELOCITY);
		layout.setRenderTemplateFile("layout.vm");
		layout.setPages(Set.of(newPage(layout), newPage(layout)));
		return layout;
	}

	/**
	 * Sets the page's side of the relation and copies the layout's catalog version and engine;
	 * newLayout supplies the layout's side through setPages.
	 */
	private static CmsPage newPage(final CmsBaseLayout layout)
	{
		final CmsPage page = new CmsPage();
		page.setLayout(layout);
		page.setCatalogVersion(layout.getCatalogVersion());
		page.setRenderEngine(layout.getRenderEngine());
		return page;
	}

	/**
	 * Commits in its own session, so later sessions load the item from the database instead of
	 * from this session's cache.
	 */
	private static void persist(final UniqueIdItem item)
	{
		try (Session session = sessionFactory.openSession())
		{
			session.beginTransaction();
			session.persist(item);
			session.getTransaction().commit();
		}
	}

	/**
	 * Compares pages by id, because loaded pages are different instances from the saved ones.
	 */
	private static Set<Long> ids(final Set<CmsPage> pages)
	{
		return pages.stream().map(CmsPage::getId).collect(Collectors.toSet());
	}

	@Test
	void layoutLoadsBackWithPagesCatalogVersionAndTemplate()
	{
		final TestLayout layout = newLayout();
		persist(layout);
		try (Session session = sessionFactory.openSession())
		{
			final TestLayout loaded = session.get(TestLayout.class, layout.getId());
			// Ids were assigned during the commit, so both sets hold the same two generated ids.
			assertEquals(ids(layout.getPages()), ids(loaded.getPages()));
			assertEquals("layout.vm", loaded.getRenderTemplateFile());
			assertEquals(TemplateRenderEngine.VELOCITY, loaded.getRenderEngine());
			assertEquals(layout.getCatalogVersion().getId(), loaded.getCatalogVersion().getId());
		}
	}

	@Test
	void loadedLayoutWritesItsCatalogVersionAndPagesAsReferences()
	{
		final TestLayout layout = newLayout();
		persist(layout);
		try (Session session = sessionFactory.openSession())
		{
			// Jackson walks the loaded layout while the session is still open, so lazy relations
			// can load during the walk.
			final JsonNode json = new ObjectMapper().valueToTree(session.get(TestLayout.class, layout.getId()));
			assertEquals(layout.getCatalogVersion().getId(), json.get("catalogVersion").get("id").asLong());
			// Expects the type code declared in CatalogVersion's @ItemType.
			assertEquals("catalogversion", json.get("catalogVersion").get("typeCode").asText());
			final Set<Long> pageIds = new HashSet<>();
			for (final JsonNode page : json.get("pages"))
			{
				assertEquals("cmspage", page.get("typeCode").asText());
				pageIds.add(page.get("id").asLong());
			}
			assertEquals(ids(layout.getPages()), pageIds);
		}
	}

	/**
	 * Replacing the pages of an unsaved layout must leave only the one new page, not the two old
	 * pages merged with it.
	 */
	@Test
	void secondSetPagesLeavesExactlyTheNewPages()
	{
		final TestLayout layout = newLayout();
		final Set<CmsPage> pages = Set.of(newPage(layout));
		layout.setPages(pages);
		assertEquals(pages, layout.getPages());
	}

	/**
	 * A bare layout has no catalog version and no engine; persisting it must fail and report
	 * exactly those two property paths.
	 */
	@Test
	void itemWithoutCatalogVersionAndRenderEngineIsRefused()
	{
		final ConstraintViolationException refused = assertThrows(ConstraintViolationException.class,
				() -> persist(new TestLayout()));
		assertEquals(Set.of("catalogVersion", "renderEngine"), refused.getConstraintViolations().stream()
				.map(violation -> violation.getPropertyPath().toString()).collect(Collectors.toSet()));
	}

	@Test
	void layoutMarshalsItsPagesAsPagesEntries() throws Exception
	{
		final DOMResult result = new DOMResult();
		// Marshals an unsaved layout, so no database is involved in this test.
		JAXBContext.newInstance(TestLayout.class).createMarshaller().marshal(newLayout(), result);
		final Document xml = (Document) result.getNode();
		// Expects the page set as one pages element that wraps one pagesEntry for each of the two
		// pages.
		assertEquals(1, xml.getElementsByTagName("pages").getLength());
		assertEquals(2, ((Element) xml.getElementsByTagName("pages").item(0)).getElementsByTagName("pagesEntry").getLength());
	}
}
