/*
 * Defines five fixed constants, each naming one news website.
 */
package cubes.b92.screens.news_websites.common.domain;

public enum Website
{
    Biz, SuperZena, Sport, Lokal, Putovanja,
}
