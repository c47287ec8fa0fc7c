/*
 * Immutable, serializable description of a news category: its kind, owning site, display colors,
 * images, API URL and child subcategories. Type and Website turn raw API strings and numeric site
 * ids into enum constants. createHome builds the fixed homepage entry, toSubcategory flattens a
 * category into the child form, and copy replaces only the subcategory list.
 */
package cubes.b92.domain.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public record Category(
	Type type,
	int id,
	Website website,
	String name,
	String seoTitle,
	String titleColor,
	String bgColor,
	String activeBgColor,
	String activeTitleColor,
	String bgImage,
	String logo,
	String apiUrl,
	List<Subcategory> subcategories,
	String menuLogo
) implements Serializable {
	public enum Type implements Serializable {
		Homepage("homepage"), Latest("latest"), WebsiteSport("website_sport"), WebsiteBiz("website_biz"), WebsiteSuperZena("website_superzena"), WebsiteLokal("website_lokal"), WebsitePutovanja("website_putovanja"),
		Category("category"), Subcategory("subcategory"), ExternalLink("external_link"), Tag("tag"), DestinationTag("destination_tag"), Special("special"), SpecialPagination("special_pagination"), SpecialVideoPagination("video_pagination");

		public final String apiType;

		Type(String apiType) {
			this.apiType = apiType;
		}

		/**
		 * Scans every constant and compares apiType exactly, so an unknown or null string returns
		 * null and callers must handle a missing type.
		 */
		public static Type from(String apiType) {
			for (var type : values()) {
				if (type.apiType.equals(apiType)) return type;
			}
			return null;
		}

		/**
		 * Only these four site types count, so WebsiteSport returns false here.
		 */
		public boolean isWebsite() {
			return this == WebsiteBiz
				|| this == WebsiteLokal
				|| this == WebsiteSuperZena
				|| this == WebsitePutovanja;
		}
	}

	public enum Website implements Serializable {
		/**
		 * The siteId values are not in declaration order (Sport is 3, Lokal is 4), so lookups go
		 * through the field and never through ordinal().
		 */
		B92(0), Biz(1), Superzena(2), Lokal(4), Sport(3), Putovanja(5);

		public final int siteId;

		Website(int siteId) {
			this.siteId = siteId;
		}

		/**
		 * An unknown id falls back to B92 instead of null; for example, from(7) returns B92 and
		 * from(3) returns Sport.
		 */
		public static Website from(int siteId) {
			for (var site : values()) {
				if (site.siteId == siteId) return site;
			}
			return B92;
		}

		public boolean isSportOrPutovanja() {
			return this == Website.Putovanja || this == Website.Sport;
		}
	}

	/**
	 * The homepage entry has id 0, no background image or logo, no subcategories and an empty
	 * menuLogo, so hasLogo and hasMenuLogo both return false for it.
	 */
	public static Category createHome() {
		return new Category(
			Type.Homepage,
			0,
			Website.B92,
			"Naslovna",
			"Naslovna",
			"#ffffff",
			"#2E2873",
			"#2E2873",
			"#2E2873",
			null,
			null,
			"https://api.news.example/api/homepage",
			Collections.emptyList(),
			""
		);
	}

	/**
	 * Copies every field except subcategories, because Subcategory holds no nested list.
	 */
	public Subcategory toSubcategory() {
		return new Subcategory(
			type,
			id,
			website,
			name,
			seoTitle,
			titleColor,
			bgColor,
			activeBgColor,
			activeTitleColor,
			bgImage,
			logo,
			apiUrl,
			menuLogo
		);
	}

	public Category copy(List<Subcategory> subcategories) {
		return new Category(type, id, website, name, seoTitle, titleColor, bgColor, activeBgColor, activeTitleColor, bgImage, logo, apiUrl, subcategories, menuLogo);
	}

	public boolean hasLogo() {
		return logo != null && !logo.isEmpty();
	}

	public boolean hasMenuLogo() { return menuLogo != null && !menuLogo.isEmpty(); }

	public record Subcategory(
		Type type,
		int id,
		Website website,
		String name,
		String seoTitle,
		String titleColor,
		String bgColor,
		String activeBgColor,
		String activeTitleColor,
		String bgImage,
		String logo,
		String apiUrl,
		String menuLogo
	) implements Serializable {

		public boolean hasLogo() {
			return logo != null && !logo.isEmpty();
		}

		public boolean hasMenuLogo() { return menuLogo != null && !menuLogo.isEmpty(); }
	}
}
