/*
 * Implements the profile edit screen as the view half of ProfileEditPresenter. After injection in
 * onAttach, onViewCreated attaches the presenter and the file picker, wires the touch, keyboard,
 * app bar and carousel listeners, and then asks the presenter to load the profile. The presenter
 * answers through the ProfileEditView methods: it either fills an endless avatar carousel and
 * scrolls to the user's default avatar, or it hides the carousel and loads a single image.
 * Carousel callbacks go back to the presenter, which updates defaultAvatarId, while a picked file
 * is kept in pickedFile, and both are handed to the upload. The keyboard listener is released in
 * onDestroyView; the presenter and picker are released in onDestroy.
 */
package profile.edit;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ImageViewExtKt;
import app.extensions.ToolbarExtKt;
import app.extensions.ViewExtKt;
import app.extensions.ViewUtilsKt;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import app.mvp.BaseStateFragment;

import app.resources.Dimen;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import org.evrania.android.EvraNiaApplication;
import org.evrania.android.data.model.PickedFile;
import org.evrania.android.data.model.User;
import org.evrania.android.databinding.ActivityProfileEditBinding;
import org.evrania.android.presentation.views.FullscreenErrorView;
import org.evrania.android.presentation.views.carouselview.CarouselRecyclerView;
import org.evrania.android.presentation.views.checkabletextinput.CheckableTextInputLayout;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import com.zhuinden.simplestack.navigator.Navigator;

import app.base.FragmentExtensionsKt;

import kotlin.reflect.KProperty;

import app.filepicker.FilePicker;

import transform.ItemTransformer;

/**
 * Acts as listener for carousel scroll and item changes and for file picker results. The carousel
 * roles are registered in setupCarousel and the picker role in onViewCreated.
 */
public final class ProfileEditFragment extends BaseStateFragment implements ProfileEditView, CarouselRecyclerView.OnScrollStateChangeListener, CarouselRecyclerView.OnItemChangedListener, FilePicker.PickerListener {
    public static final Companion COMPANION = new Companion(null);
    public static final int $stable = 8;
    /**
     * Resolves ActivityProfileEditBinding by binding the fragment's existing view. getBinding2
     * reads it with delegatedProperties[0] as the property key.
     */
    private final ViewBindingProperty bindingDelegate;
    /**
     * These three public fields are set by ProfileEditInjector during onAttach; their getters
     * throw if they are read before that.
     */
    public AvatarAdapter adapter;
    public FilePicker filePickerDelegate;
    public ProfileEditPresenter presenter;
    /**
     * Last file chosen in the picker. When it is non-null, the upload sends the file instead of
     * the avatar index.
     */
    private PickedFile pickedFile;
    /**
     * Keyboard visibility registration made in setupListeners; it is null until then.
     */
    private Unregistrar pendingDisposable;
    /**
     * Index into the default avatar list that is sent with the upload. It is set from the user in
     * showUser and from the carousel through setAvatarId.
     */
    private Integer defaultAvatarId = 0;
    private User user;

    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ProfileEditFragment.class, "binding", "getBinding()Lorg/evrania/android/databinding/ActivityProfileEditBinding;", 0))};
    public ProfileEditFragment() {
        super(LayoutIds.activity_profile_edit);
        this.bindingDelegate = ReflectionFragmentViewBindings.viewBindingFragment(this, ActivityProfileEditBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
    }

    private final ActivityProfileEditBinding getBinding2() {
        return (ActivityProfileEditBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * getDimension returns pixel sizes, and the item transformer is built from the side padding
     * and the item width.
     */
    private final void setupCarousel() {
        getBinding2().recyclerViewAvatars.setAdapter(getAdapter());
        getBinding2().recyclerViewAvatars.setScrollStateChangeListener(this);
        getBinding2().recyclerViewAvatars.setOnItemChangedListeners(this);
        float sidePaddingDp = getResources().getDimension(Dimen.avatar_side_padding);
        float itemWidthDp = getResources().getDimension(Dimen.avatar_item_width);
        getBinding2().recyclerViewAvatars.setItemTransformer(new ItemTransformer.Builder().build(sidePaddingDp, itemWidthDp));
    }

    private final void setupListeners() {
        Toolbar toolbar = getBinding2().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // Kotlin function wrapper for the toolbar close action; invoking it pops the current
        // screen off the navigation back stack.
        final class CloseAction extends Lambda implements Function0 {
            CloseAction() {
                super(0);
            }

            public final void close() {
                Navigator.getBackstack(ProfileEditFragment.this.requireContext()).goBack();
            }

            @Override
            public Object invoke() {
                close();
                return Unit.INSTANCE;
            }
        }
        ToolbarExtKt.setupCloseAction(toolbar, StringIds.profile_edit_title, new CloseAction());

        final ProfileEditFragment fragment = this;

        // Both touch paths report to the presenter, which hides the keyboard while a finger moves.
        getBinding2().toolbar.setOnTouchListener((view, event) -> onToolbarTouch(fragment, view, event));

        getBinding2().contentContainer.setOnTouchListener((view, event) -> onAppBarTouch(fragment, view, event));

        // The registration is kept so that onDestroyView can unregister it.
        pendingDisposable = KeyboardVisibilityEvent.INSTANCE.registerEventListener(requireActivity(), (isFocused) -> onFocusChanged(fragment, (boolean) isFocused));

        // The carousel gets its adapter here, before loadProfile in onViewCreated can deliver
        // avatars.
        setupCarousel();

        // A click on cancelButton validates the name field and starts the upload with the current
        // avatar index and picked file.
        getBinding2().cancelButton.setOnClickListener((view) -> onSaveClick(fragment, view));

        getBinding2().appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> onAppBarOffsetChanged(fragment, layout, offset));

        // A click on saveButton asks the presenter to open the file picker.
        getBinding2().saveButton.setOnClickListener((view) -> onPickAvatarClick(fragment, view));

    }

    /**
     * Returns true, so the toolbar consumes every touch after reporting it.
     */
    private static final boolean onToolbarTouch(ProfileEditFragment fragment, View first, MotionEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.getPresenter().onHeaderTouch(event);
        return true;
    }

    /**
     * Returns false, so the container's own touch handling still runs after the presenter sees the
     * event.
     */
    private static final boolean onAppBarTouch(ProfileEditFragment fragment, View second, MotionEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.getPresenter().onHeaderTouch(event);
        return false;
    }

    /**
     * Relays keyboard visibility, registered in setupListeners, to the presenter's header logic.
     */
    private static final void onFocusChanged(ProfileEditFragment fragment, boolean isFocused) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.getPresenter().onAppBarExpandedChanged(isFocused);
    }

    private static final void onSaveClick(ProfileEditFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An invalid validation result makes the presenter return before it shows progress.
        fragment.getPresenter().uploadProfile(CheckableTextInputLayout.validate$default(fragment.getBinding2().textInputLayoutFio, false, false, 3, null), fragment.defaultAvatarId, fragment.pickedFile);
    }

    // Fades the avatar area out while the app bar collapses.
    private static final void onAppBarOffsetChanged(ProfileEditFragment fragment, AppBarLayout layout, int offset) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The offset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. Example: with a scroll range of 500 and an offset of -250, the value is 1 -
        // 0.5 * 1.2 = 0.4. From about -417 on, it is clamped to 0, so the views vanish before the
        // bar is fully collapsed.
        float value = Math.max(1 - Math.abs((float) offset / layout.getTotalScrollRange()) * 1.2f, 0f);
        fragment.getBinding2().recyclerViewAvatars.setAlpha(value);
        fragment.getBinding2().imageViewAvatar.setAlpha(value);
        fragment.getBinding2().saveButton.setAlpha(value);
    }

    private static final void onPickAvatarClick(ProfileEditFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().onPickAvatarClick();
    }

    /**
     * Stores the file for the upload, then lets the presenter show it as the avatar preview.
     */
    @Override
    public void onFilePicked(PickedFile image, Integer index) {
        Intrinsics.checkNotNullParameter(image, "image");
        pickedFile = image;
        getPresenter().onFilePicked(image);
    }

    @Override
    public void expandHeaderAndClearFocus() {
        getBinding2().appBarLayout.setExpanded(true);
        getBinding2().nameEditText.clearFocus();
    }

    /**
     * Called when the carousel settles on a new item. The presenter recycles the holder and stores
     * index modulo the avatar count as the avatar id through setAvatarId.
     */
    @Override
    public void onItemChanged(RecyclerView.ViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        getPresenter().bindAvatar(holder, index, getAdapter().getAvatarCount());
    }

    public final AvatarAdapter getAdapter() {
        // throwUninitializedPropertyAccessException always throws, so the null return is never
        // reached. The same pattern guards filePickerDelegate and presenter.
        AvatarAdapter adapter = this.adapter;
        if (adapter != null) return adapter;

        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    @Override
    public void showProgress() {
        ProgressBar progressBar = getBinding2().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        ViewExtKt.visible(progressBar);
    }

    public final FilePicker getFilePickerDelegate() {
        FilePicker filePicker = this.filePickerDelegate;
        if (filePicker != null) return filePicker;

        Intrinsics.throwUninitializedPropertyAccessException("filePickerDelegate");
        return null;
    }

    public final ProfileEditPresenter getPresenter() {
        ProfileEditPresenter presenter = this.presenter;
        if (presenter != null) return presenter;
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    /**
     * Shows the carousel in place of the single avatar image and replaces its items.
     */
    @Override
    public void showAvatars(java.util.List avatars) {
        Intrinsics.checkNotNullParameter(avatars, "avatars");
        CarouselRecyclerView recyclerViewAvatars = getBinding2().recyclerViewAvatars;
        Intrinsics.checkNotNullExpressionValue(recyclerViewAvatars, "recyclerViewAvatars");
        ViewExtKt.visible(recyclerViewAvatars);
        AppCompatImageView imageViewAvatar = getBinding2().imageViewAvatar;
        Intrinsics.checkNotNullExpressionValue(imageViewAvatar, "imageViewAvatar");
        ViewExtKt.gone(imageViewAvatar);
        getAdapter().setAvatars(avatars);
    }

    /**
     * Reached through the presenter from onScrollEnded; it tells the holder that its scroll has
     * finished.
     */
    @Override
    public void bindAvatarView(RecyclerView.ViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((AvatarViewHolder)holder).onScrollEnded();
    }

    /**
     * Keeps the user, takes its default avatar id as the upload index, and fills the name field.
     */
    @Override
    public void showUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        defaultAvatarId = user.getDefaultAvatarId();
        getBinding2().nameEditText.setText(user.getFio());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getFilePickerDelegate().onActivityResult(resultCode, requestCode, data);
    }

    @Override
    public void setAvatarId(int avatarId) {
        defaultAvatarId = avatarId;
    }

    /**
     * Injects the presenter, file picker and adapter before anything reads them; onViewCreated
     * relies on all three.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        EvraNiaApplication.Companion.get(context).getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    /**
     * The opposite of showAvatars: hides the carousel and loads path as a circle-cropped image
     * into the single avatar view.
     */
    @Override
    public void showAvatarImage(String path, String authKey) {
        Intrinsics.checkNotNullParameter(path, "path");
        CarouselRecyclerView recyclerViewAvatars = getBinding2().recyclerViewAvatars;
        Intrinsics.checkNotNullExpressionValue(recyclerViewAvatars, "recyclerViewAvatars");
        ViewExtKt.gone(recyclerViewAvatars);
        AppCompatImageView imageViewAvatar = getBinding2().imageViewAvatar;
        Intrinsics.checkNotNullExpressionValue(imageViewAvatar, "imageViewAvatar");
        ViewExtKt.visible(imageViewAvatar);
        AppCompatImageView imageViewAvatar2 = getBinding2().imageViewAvatar;
        Intrinsics.checkNotNullExpressionValue(imageViewAvatar2, "imageViewAvatar");
        ImageViewExtKt.loadUrl(imageViewAvatar2, path, (RequestOptions)new RequestOptions().circleCrop());
    }

    /**
     * Hides the keyboard first, then shows the message in a snackbar anchored to the content
     * container.
     */
    @Override
    public void showError(String message) {
        FragmentExtensionsKt.hideKeyboard(this);
        LinearLayout linearLayoutProfileEdit = getBinding2().contentContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayoutProfileEdit, "linearLayoutProfileEdit");
        ViewUtilsKt.showSnackbar(this, linearLayoutProfileEdit, message, 5);
    }

    /**
     * Besides the base state switch, expands the app bar and makes cancelButton visible (0 is
     * View.VISIBLE).
     */
    @Override
    public void showContent() {
        super.showContent();
        getBinding2().appBarLayout.setExpanded(true);
        getBinding2().cancelButton.setVisibility(0);
    }

    @Override
    protected FullscreenErrorView getErrorView() {
        return null;
    }

    /**
     * Reached through presenter.bindAvatar when the carousel changes item.
     */
    @Override
    public void recycleAvatarView(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((AvatarViewHolder)holder).recycle();
    }

    /**
     * Releases the presenter and the file picker before the base class tears down.
     */
    @Override
    public void onDestroy() {
        getPresenter().detachView();
        getFilePickerDelegate().detach();
        super.onDestroy();
    }

    @Override
    public void onScrollStarted(RecyclerView.ViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public void onDestroyView() {
        // Null when setupListeners never ran for this view.
        Unregistrar registration = this.pendingDisposable;
        if (registration != null) {
            registration.unregister();
        }
        super.onDestroyView();
    }

    /**
     * Pops this screen from the navigation back stack; the presenter calls it after a successful
     * upload.
     */
    @Override
    public void closeScreen() {
        Navigator.getBackstack(requireContext()).goBack();
    }

    @Override
    public void openFilePicker() {
        getFilePickerDelegate().showPickerForRequest(ViewIds.pick_avatar, true);
    }

    @Override
    public void onScrollEnded(RecyclerView.ViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        getPresenter().onBindAvatarHolder(holder, index);
    }

    // Starts near the middle of the endless list so the carousel can scroll both ways.
    @Override
    public void scrollToAvatar(int position) {
        // 1073741823 is half of Integer.MAX_VALUE, rounded down. Subtracting its remainder gives a
        // multiple of the avatar count, so newIndex modulo the count equals position. Example with
        // 5 avatars: 1073741823 % 5 = 3, so position 2 gives 1073741822, whose remainder is 2. The
        // count must not be zero, since it is the divisor.
        int newIndex = 1073741823 + position - (1073741823 % this.getAdapter().getAvatarCount());
        // The selected position matches the scroll target, so AvatarAdapter marks that item as
        // selected when it binds it.
        getAdapter().setSelectedPosition(newIndex);
        getBinding2().recyclerViewAvatars.scrollToPosition(newIndex);
    }

    @Override
    public void collapseHeader() {
        getBinding2().appBarLayout.setExpanded(false);
    }

    @Override
    protected ViewFlipper getFlipper() {
        return getBinding2().viewFlipper;
    }

    @Override
    public void hideKeyboard() {
        FragmentExtensionsKt.hideKeyboard(this);
        getBinding2().nameEditText.clearFocus();
    }

    /**
     * Order matters here. The presenter is attached before the listeners and before loadProfile,
     * so its callbacks find a view. setupListeners also gives the carousel its adapter before any
     * avatars can arrive.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getPresenter().attachView(this);
        getFilePickerDelegate().attach(this, getBinding2().toolbar, this);
        setupListeners();
        ProfileEditPresenter presenter = getPresenter();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        presenter.loadProfile(context);
    }

    @Override
    public void hideProgress() {
        ProgressBar progressBar = getBinding2().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        ViewExtKt.invisible(progressBar);
    }

    @Override
    public void onScrolled(float offset, int scrollPosition, int direction) {
    }

    /**
     * Forwards the request code and grant results to the file picker, then to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        getFilePickerDelegate().onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onFilesPicked(java.util.List files, Integer index) {
        Intrinsics.checkNotNullParameter(files, "files");
        // An empty list leaves the stored file and the preview unchanged.
        if (!files.isEmpty()) {
            // Only the first picked file is shown and, as a single pick is, stored for the save.
            onFilePicked((PickedFile) files.get(0), index);
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
