/*
 * Shows the user's profile screen as a fragment that only renders and forwards. User actions go to
 * the injected ProfilePresenter, and the presenter drives the screen back through ProfileView
 * methods such as showContent, showUser and showError. The presenter is injected in onAttach,
 * attached and asked to load in onViewCreated, and detached in onDestroyView. Navigation goes
 * through the simple-stack backstack found from the context. A collapsing app bar continuously
 * rescales and moves the avatar, and loading is shown as a skeleton over the header.
 */
package profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import confirm.ConfirmKey
import app.dialog.InfoDialog
import profile.edit.EditProfileKey
import app.extensions.gone
import app.extensions.invisible
import app.extensions.loadAvatar
import app.extensions.loadDrawable
import app.extensions.setSystemUiColors
import app.extensions.setToolbarTitle
import app.extensions.visible
import tormetix.TormeTixKey
import kotlin.math.abs
import kotlin.math.max
import app.login.LoginKey
import org.evrania.android.EvraNiaApplication
import org.evrania.android.R
import org.evrania.android.data.model.User
import org.evrania.android.databinding.ActivityProfileBinding
import pin.PinOperation
import app.pin.PinKey
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.StateChange
import com.zhuinden.simplestack.navigator.Navigator
import app.skeleton.Skeleton
import app.skeleton.SkeletonScreen as AvatarRequest
import app.skeleton.SkeletonStyle
import app.ui.theme.backgroundColor

class ProfileFragment : BaseFragment(R.layout.activity_profile), ProfileView {

    /**
     * Binds to the view inflated from the layout passed to the constructor, rather than inflating
     * a new one.
     */
    private val binding by viewBinding(ActivityProfileBinding::class.java, CreateMethod.BIND)

    /**
     * Handle of the header skeleton. showContent creates it once and reuses it, and onDestroyView
     * clears it so that a new view gets a fresh one.
     */
    private var avatarRequest: AvatarRequest? = null

    /**
     * True while the skeleton is showing. showContent sets it, and hideLoading and onDestroyView
     * clear it, so repeated showContent calls do nothing.
     */
    private var avatarLoaded = false
    /**
     * Stock avatar images, indexed by the user's defaultAvatarId and replaced as a whole by
     * setAvatars.
     */
    private val avatars = mutableListOf<Drawable>()

    /**
     * Assigned by the application component in onAttach and must be set before onViewCreated uses
     * it.
     */
    lateinit var presenter: ProfilePresenter

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the presenter exists for every later
        // lifecycle callback.
        EvraNiaApplication.from(context).applicationComponent
            .inject(this)
        super.onAttach(context)
    }

    private fun setupListeners() {
        binding.nameText.setOnClickListener { presenter.onNameClicked() }
        binding.emailText.setOnClickListener { presenter.onEmailClicked() }
        binding.textViewChangePincode.setOnClickListener { presenter.onChangePincodeClicked() }

        binding.buttonRetry.setOnClickListener { presenter.onRetryClicked() }
        binding.overlayFrame.setOnClickListener { presenter.onOverlayClicked() }

        binding.contentFrame.setOnClickListener { presenter.onContentClicked() }

        setupToolbar()
        setupAppBar()
    }

    private fun setupToolbar() {
        binding.toolbar.inflateMenu(R.menu.menu_profile)
        binding.toolbar.setNavigationOnClickListener {
            Navigator.getBackstack(requireContext()).goBack()
        }

        // Consumes only the click on menu_action. Every other item returns false to the toolbar.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_action) {
                presenter.onMenuItemClicked()
                return@setOnMenuItemClickListener true
            }

            return@setOnMenuItemClickListener false
        }
    }

    // Scales and moves the avatar towards the toolbar while the app bar collapses
    private fun setupAppBar() {
        val defaultOffset = resources.getDimension(R.dimen.profile_avatar_offset)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val rate = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
            val fixedRate = 1 - rate * 1.2f

            val scaleToolbarHeight = binding.toolbar.measuredHeight.toFloat()
            val scaleAvatarHeight = binding.imageViewAvatar.measuredHeight.toFloat()
            // Worked example with a toolbar height of 120 and an avatar height of 240. At rate 0,
            // scale = (120 + 140*1)/240 ≈ 1.08. At rate 1, scale = (120 + 140*-0.2)/240 ≈ 0.38, so
            // the avatar ends about 92 high, smaller than the toolbar.
            val scale = (scaleToolbarHeight + (scaleAvatarHeight - scaleToolbarHeight / 1.2f) * fixedRate) / scaleAvatarHeight
            binding.imageViewAvatar.scaleX = scale
            binding.imageViewAvatar.scaleY = scale

            // Scaling shrinks the view around its pivot, which is the centre by default, so half
            // of the lost height is the gap left on each side.
            val scaledOffset = scaleAvatarHeight * (1 - scale) * 0.5f
            // Both translations are zero at rate 0 and grow linearly with rate. The X shift
            // removes the horizontal centring space, adjusted by defaultOffset, and moves the
            // avatar left.
            binding.imageViewAvatar.translationX = -rate * (scaledOffset - defaultOffset +
                (appBarLayout.measuredWidth - binding.imageViewAvatar.measuredWidth) / 2f)

            val toolbarHeight = binding.toolbar.measuredHeight.toFloat()
            // At rate 1, this target centres the scaled avatar vertically in the toolbar, once the
            // top margin, padding and scaling gap are subtracted.
            val defaultTranslationY = appBarLayout.totalScrollRange +
                (toolbarHeight - binding.imageViewAvatar.measuredHeight * scale) / 2f
            val topMargin = (binding.imageViewAvatar.layoutParams as FrameLayout.LayoutParams).topMargin
            binding.imageViewAvatar.translationY = (defaultTranslationY - topMargin -
                binding.imageViewAvatar.paddingTop - scaledOffset) * rate

            // The info block fades out by a rate of about 0.83 and stays clamped at 0 after that.
            // bottomFrame fades linearly and reaches 0 only at full collapse.
            val infoRate = max(fixedRate, 0f)
            binding.infoContainer.alpha = infoRate
            binding.bottomFrame.alpha = 1 - rate
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaching and setting listeners before loadProfile means the presenter's results and any
        // early clicks reach a ready view.
        presenter.attachView(this)
        setupListeners()
        presenter.loadProfile(requireContext())
    }

    override fun showContent() {
        if (!avatarLoaded) {
            binding.imageViewAvatar.invisible()
            binding.textViewFIO.gone()
            binding.textViewEmail.gone()
            binding.textViewPhone.gone()

            // loading skeleton over the profile header
            val request = avatarRequest
            // The skeleton is built once, bound to divider, and only shown again on later loads.
            if (request == null) {
                avatarRequest = Skeleton.bind(binding.divider)
                    .style(SkeletonStyle.DEFAULT)
                    .load(R.layout.skeleton_profile)
                    .show()
            } else {
                request.show()
            }
            avatarLoaded = true
        }
    }

    override fun hideLoading() {
        avatarRequest?.hide()
        binding.imageViewAvatar.visible()
        binding.textViewFIO.visible()
        binding.textViewEmail.visible()
        // The phone stays hidden when showUser left its text empty, so its visibility depends on
        // that text.
        if (!TextUtils.isEmpty(binding.textViewPhone.text)) {
            binding.textViewPhone.visible()
        }
        avatarLoaded = false
    }

    override fun showError(errorMessage: String?) {
        // Moves the info block up by half the avatar's measured height, and hideError resets this
        // to 0.
        binding.infoContainer.translationY = -0.5f * binding.imageViewAvatar.measuredHeight
        binding.imageViewAvatar.invisible()
        binding.textViewFIO.gone()
        binding.textViewEmail.gone()
        binding.textViewPhone.gone()

        binding.textViewError.visible()
        binding.textViewError.text = errorMessage
        binding.buttonRetry.visible()
    }

    override fun hideError() {
        binding.infoContainer.translationY = 0f
        binding.imageViewAvatar.visible()
        binding.textViewFIO.visible()
        binding.textViewEmail.visible()
        if (!TextUtils.isEmpty(binding.textViewPhone.text)) {
            binding.textViewPhone.visible()
        }
        binding.textViewError.gone()
        binding.buttonRetry.gone()
    }

    override fun showUser(user: User) {
        binding.textViewFIO.text = user.fio

        val phone = user.phone
        if (!TextUtils.isEmpty(phone)) {
            binding.textViewPhone.text = phone
            binding.textViewPhone.visible()
        } else {
            binding.textViewPhone.gone()
        }
        binding.textViewEmail.text = user.email
    }

    override fun showAvatar(user: User) {
        // Picks the stock avatar at index defaultAvatarId. A null id, an index outside the list or
        // an empty list (before setAvatars) all pass null to loadDrawable.
        val avatar = user.defaultAvatarId?.let { avatarId ->
            avatars.getOrNull(avatarId.toInt())
        }
        binding.imageViewAvatar.loadDrawable(avatar, RequestOptions().circleCrop())
    }

    override fun showAvatarFromPath(path: String, signature: String?) {
        binding.imageViewAvatar.loadAvatar(path, signature)
    }

    override fun showToolbarTitle(title: String?) {
        setToolbarTitle(binding.toolbar, title)
    }

    override fun hideFingerprintSwitch() {
        binding.switchFingerprint.gone()
    }

    override fun setFingerprintChecked(isChecked: Boolean) {
        binding.switchFingerprint.isChecked = isChecked
    }

    override fun hideChangePincodeButton() {
        binding.textViewChangePincode.gone()
    }

    override fun showChangePincodeButton() {
        binding.textViewChangePincode.visible()
    }

    override fun setPincodeChecked(isChecked: Boolean) {
        binding.secondToggle.isChecked = isChecked
    }

    override fun showInfoDialog() {
        Navigator.getBackstack(requireContext()).goTo(EditProfileKey())
    }

    override fun showConfirmDialog() {
        Navigator.getBackstack(requireContext()).goTo(ConfirmKey())
    }

    override fun showErrorDialog() {
        InfoDialog.Builder(requireContext())
            .setIcon(R.drawable.ic_dialog_error)
            .setTitle(R.string.error_dialog_title)
            .setMessage(R.string.error_dialog_message)
            .setPositiveButton(R.string.dialog_ok) {}
            .show()
    }

    override fun showModeDialog(mode: PinOperation) {
        // The pin screen calls back into the presenter when its operation completes.
        Navigator.getBackstack(requireContext()).goTo(PinKey(mode) {
            presenter.onPinModeCompleted()
        })
    }

    override fun showAvatarChooser() {
        Navigator.getBackstack(requireContext()).goTo(TormeTixKey(0))
    }

    override fun showLogoutProgress() {
        binding.logoutProgress.visible()
    }

    override fun hideLogoutProgress() {
        binding.logoutProgress.gone()
    }

    override fun setAvatars(avatars: List<Drawable>) {
        // Copies the elements into the fragment's own list, so later changes to the caller's list
        // do not affect showAvatar.
        this.avatars.clear()
        this.avatars.addAll(avatars)
    }

    override fun requestPermissions() {
        // Replaces the whole history with the login screen, so back navigation cannot return here.
        Navigator.getBackstack(requireContext()).setHistory(History.of(LoginKey(0)), StateChange.REPLACE)
    }

    override fun showDiscardDialog() {
        InfoDialog.Builder(requireContext())
            .setButtonsColor(R.color.dialog_accent)
            .setIcon(R.drawable.ic_dialog_warning)
            .setTitle(R.string.discard_dialog_title)
            .setMessage(R.string.discard_dialog_message)
            .setPositiveButton(R.string.discard_dialog_positive) { presenter.onDiscardConfirmed() }
            .setNegativeButton(R.string.discard_dialog_negative) {}
            .show()
    }

    override fun onResume() {
        super.onResume()
        // onScreenShown runs both on resume and when a hidden fragment is shown again. Only the
        // second case also resets the system UI colours.
        presenter.onScreenShown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.onScreenShown()
            setSystemUiColors(backgroundColor, backgroundColor, false, false)
        }
    }

    override fun setMenuItemEnabled(isEnabled: Boolean) {
        // Relies on the menu inflated in setupToolbar, because findItem finds nothing before that.
        binding.toolbar.menu.findItem(R.id.menu_action).isEnabled = isEnabled
    }

    override fun onDestroyView() {
        // Detaches before super.onDestroyView. It also drops the skeleton handle tied to the old
        // view and resets the flag, so the next showContent builds a new skeleton.
        presenter.detachView()
        avatarRequest = null
        avatarLoaded = false
        super.onDestroyView()
    }

    companion object
}
