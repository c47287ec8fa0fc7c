/*
 * Gallery reply: BaseResponseWithData is typed with GalleryData, which holds a title and a list of
 * GalleryImage items.
 */
package cubes.b92.data.source.remote.networking.response;

import cubes.b92.data.source.remote.networking.model.GalleryImage;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseGallery extends BaseResponseWithData<ResponseGallery.GalleryData>
{
	public static class GalleryData
	{
		public String gallery_title;
		public List<GalleryImage> gallery_images;
	}
}
