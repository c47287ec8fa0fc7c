/*
 * Binds each gallery image to a pager page. The picture is always loaded from its URL. The caption
 * block appears only when the image has a source, a description or a signature.
 */
package cubes.b92.screens.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cubes.b92.data.source.remote.networking.model.GalleryImage;
import cubes.b92.databinding.RvGalleryItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.SimpleBaseRvAdapter;

public class RvAdapterGallery extends SimpleBaseRvAdapter<GalleryImage, RvGalleryItemBinding> {

    @Override
    protected RvGalleryItemBinding getViewBinding(ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
        return RvGalleryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindItem(RvGalleryItemBinding viewBinding, GalleryImage item) {

        ViewUtils.loadImage(viewBinding.photoView, item.url);

        // Inside the block, each field is shown or hidden by its own flag, so an image with only a
        // source shows just that line.
        if (item.hasSource() || item.hasDesc() || item.hasSignature()) {

            viewBinding.infoLayout.setVisibility(View.VISIBLE);

            viewBinding.source.setVisibility(item.hasSource() ? View.VISIBLE : View.GONE);
            viewBinding.source.setText(item.source);

            viewBinding.signature.setVisibility(item.hasSignature() ? View.VISIBLE : View.GONE);
            viewBinding.signature.setText(item.signature);

            viewBinding.description.setVisibility(item.hasDesc() ? View.VISIBLE : View.GONE);
            viewBinding.description.setText(item.description);
        } else {
            viewBinding.infoLayout.setVisibility(View.GONE);
        }
    }
}
