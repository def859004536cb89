/*
 * Template engines a CMS item can be rendered with.
 */
package io.zenlavia.itemtype.cms.enumeration;

public enum TemplateRenderEngine
{
	VELOCITY, FREEMARKER, THYMELEAF
}
