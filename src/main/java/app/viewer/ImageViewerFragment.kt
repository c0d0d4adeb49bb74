/*
 * Shows a swipeable, full-screen pager of images described by the ImageViewerKey stored in the
 * fragment arguments. onCreateView reads the key, tints a back arrow with its colour and sends
 * taps on that arrow to the simple-stack backstack. It then hands the path list to a private
 * PagerAdapter, which inflates one page per image and loads it with Glide.
 */
package app.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.zhuinden.simplestack.navigator.Navigator
import fragments.BaseKey
import org.evrania.android.databinding.ActivityImagesFullscreenViewBinding
import org.evrania.android.databinding.LayoutFullscreenImageBinding

/** The images of an [ImageViewerKey], one a page, starting at its position; back leaves. */
class ImageViewerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The key must be stored under BaseKey.ARGS_KEY. Without it, requireArguments or the
        // non-null assertion throws.
        val key = requireArguments().getParcelable<ImageViewerKey>(BaseKey.ARGS_KEY)!!
        val binding = ActivityImagesFullscreenViewBinding.inflate(inflater, container, false)
        binding.toolbar.navigationIcon = DrawerArrowDrawable(inflater.context).apply {
            // A progress of 1 draws the DrawerArrowDrawable fully as an arrow rather than as bars.
            progress = 1f
            color = key.arrowColor
        }
        binding.toolbar.setNavigationOnClickListener { Navigator.getBackstack(requireContext()).goBack() }
        binding.viewPager.adapter = ImagePagerAdapter(key.path)
        // This is set after the adapter is attached, so the pager has pages to select.
        binding.viewPager.currentItem = key.startPosition
        return binding.root
    }

    private class ImagePagerAdapter(private val paths: List<String>) : PagerAdapter() {
        override fun getCount() = paths.size

        /**
         * instantiateItem returns the page's root view as the item key, so an identity check
         * matches a page to its item.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = LayoutFullscreenImageBinding.inflate(LayoutInflater.from(container.context), container, false)
            // The progress view stays hidden, because nothing here follows the Glide load.
            page.progressView.visibility = View.GONE
            Glide.with(page.imageView).load(paths[position]).into(page.imageView)
            container.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
    }
}
