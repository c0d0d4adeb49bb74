package app.viewer

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zhuinden.simplestack.navigator.Navigator
import fragments.BaseKey
import org.evrania.android.R
import org.evrania.android.databinding.LayoutFullscreenImageBinding

/** The screen of [ImageViewerKey]: one page a picture, swiped through, with a back arrow. */
class ImageViewerFragment : Fragment(R.layout.fragment_image_viewer) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val key = requireArguments().getParcelable<ImageViewerKey>(BaseKey.ARGS_KEY)!!
        val pager = view.findViewById<ViewPager2>(R.id.imagePager)!!
        pager.adapter = PagesAdapter(key.path)
        pager.setCurrentItem(key.startPosition, false)
        view.findViewById<ImageButton>(R.id.imageViewerBack)!!.apply {
            setColorFilter(key.arrowColor)
            setOnClickListener { Navigator.getBackstack(requireContext()).goBack() }
        }
    }

    private class PagesAdapter(private val paths: List<String>) :
        RecyclerView.Adapter<PagesAdapter.PageHolder>() {

        class PageHolder(val binding: LayoutFullscreenImageBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = paths.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(
            LayoutFullscreenImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val binding = holder.binding
            binding.progressView.visibility = View.VISIBLE
            Glide.with(binding.imageView).load(paths[position]).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    binding.progressView.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    binding.progressView.visibility = View.GONE
                    return false
                }
            }).into(binding.imageView)
        }
    }
}
