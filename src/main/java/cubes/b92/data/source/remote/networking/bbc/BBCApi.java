package cubes.b92.data.source.remote.networking.bbc;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BBCApi
{
	/**
	 * Retrofit call whose body is ignored. Each argument becomes one query parameter on hit.xiti,
	 * in this order. BBCParams has already URL-encoded the title, so p goes out as it is.
	 */
	@GET("hit.xiti")
	Call<Void> sendBBCAnalytics(
			@Query("library_version") String library_version,
			@Query("s") int s,
			@Query("partner_id") String partner_id,
			@Query(value = "p", encoded = true) String p,
			@Query("site_level2") String site_level2,
			@Query("app_type") String app_type,
			@Query("app_name") String app_name,
			@Query("idclient") String idclient
	);
}
