/*
 * One home-page section with its news, videos and destinations. The is checks compare the id with
 * fixed section ids so callers can single out particular sections.
 */
package cubes.b92.data.source.remote.networking.model;

import java.util.List;

public class SectionApi
{
	/**
	 * The public ids can be used elsewhere. The two category ids are private and can be reached
	 * only through isSuperStav and isCategoryDomIPorodica.
	 */
	public static final int FOKUS_ID = 114;
	public static final int LIFE_ID = 228;
	public static final int TEHNOPOLIS_ID = 292;
	public static final int MOJ_PUT_ID = 123;
	private static final int CATEGORY_ID_SUPERS_STAV = 335;
	private static final int CATEGORY_ID_DOM_I_PORODICA = 311;

	public String logo;
	public String title;
	public String color;
	public String type;
	public String api_url;
	public List<DestinationItemApi> destinations;
	public int id;
	public List<NewsListItemApi> news;
	public List<VideoNewsItemApi> videos;
	public String bg_image;

    /**
     * Example: id 228 gives true here and false from every other check, because all seven ids
     * differ.
     */
    public boolean isLife() {
        return id == LIFE_ID;
    }

    public boolean isTechopolis() { return id == TEHNOPOLIS_ID; }

    public boolean isMojPut() { return id == MOJ_PUT_ID; }

    public static final int ENERGETSKA_KRIZA_ID = 2044;

	public boolean isEnergetskaKriza() {
        return id == ENERGETSKA_KRIZA_ID;
    }

    public boolean isCategoryDomIPorodica() {
        return id == CATEGORY_ID_DOM_I_PORODICA;
    }

    public boolean isSuperStav() {
        return id == CATEGORY_ID_SUPERS_STAV;
    }

    public boolean isFokus() {
        return id == FOKUS_ID;
    }
    
}
