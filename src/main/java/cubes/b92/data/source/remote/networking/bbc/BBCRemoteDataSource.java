/*
 * Sends one analytics hit per call. Each BBCParams field goes, in BBCApi's parameter order, into a
 * Retrofit call that runs asynchronously, and the outcome is only logged.
 */
package cubes.b92.data.source.remote.networking.bbc;

import cubes.b92.common.tools.Tools;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BBCRemoteDataSource
{
	private final BBCApi mBBCApi;

	public BBCRemoteDataSource(BBCApi api)
	{
		mBBCApi = api;
	}

	public void sendBBCAnalytics(final BBCParams params)
	{
		// A null params throws NullPointerException before any request is built. The language
		// value fills the site_level2 slot.
		mBBCApi.sendBBCAnalytics(
				Objects.requireNonNull(params).libraryVersion,
				Objects.requireNonNull(params).s,
				Objects.requireNonNull(params).partnerId,
				Objects.requireNonNull(params).articleTitle,
				Objects.requireNonNull(params).language,
				Objects.requireNonNull(params).appType,
				Objects.requireNonNull(params).appName,
				Objects.requireNonNull(params).clientId
		).enqueue(new Callback<Void>()
		{
			// Retrofit calls this for any HTTP reply, including error status codes. Only transport
			// or conversion errors reach onFailure.
			@Override
			public void onResponse(Call<Void> call, Response<Void> response)
			{
				Tools.log("BBC Analytics send successfully.");
			}

			@Override
			public void onFailure(Call<Void> call, Throwable t)
			{
				Tools.log("BBC Analytics send failed.");
			}
		});
	}
}
