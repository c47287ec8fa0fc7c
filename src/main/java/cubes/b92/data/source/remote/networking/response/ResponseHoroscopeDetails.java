/*
 * Horoscope details reply: BaseResponseWithData is typed with the domain HoroscopeDetails type,
 * and the class adds no fields of its own.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;
import cubes.b92.screens.horoscope.domain.model.HoroscopeDetails;

public class ResponseHoroscopeDetails extends BaseResponseWithData<HoroscopeDetails>
{
}
