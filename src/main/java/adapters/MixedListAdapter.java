/*
 * Binds one of four row kinds into a RecyclerView, chosen once by the viewType given to the
 * constructor rather than per item: 0 for SearchTabCategoriesNewBO, 1 for SubCategoryBO, 2 for
 * PrayToneBO and any other value for PromotionListBO. Every list element must be of the class for
 * that mode, since each bind casts without checking. onCreateViewHolder ignores its type argument,
 * builds the holder for the fixed mode and stores the parent's Context in the shared context
 * field, which the image-loading binds need. Clicks go to ListItemClickListener with a per-mode
 * code and the bound model.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.databinding.ItemNameImageBinding;
import app.databinding.LayoutRecylerPrayRbtTimeZoneBinding;
import app.databinding.PromotionalListItemBinding;
import images.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import locale.LocaleHelper;
import promotions.PromotionViewHolder;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.PendingSubBO;
import ps.ooredoo.danden.models.PrayToneBO;
import ps.ooredoo.danden.models.PromotionListBO;
import ps.ooredoo.danden.models.SearchTabCategoriesNewBO;
import ps.ooredoo.danden.models.SubCategoryBO;

public final class MixedListAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first onCreateViewHolder; modes 0 and 1 with a non-empty image path, and the
     * promotion mode, throw if it is still null, while the time-zone mode never reads it.
     */
    public Context context;
    /**
     * Fixed for the adapter's life; the same value drives creation, binding and counting, so a
     * list mixing model classes fails with a ClassCastException on bind.
     */
    public final int viewType;
    public ArrayList items;

    public MixedListAdapter(ArrayList list, int viewType) {
        super();
        this.viewType = viewType;
        // Every branch does the same thing: reject a null list and keep the caller's list
        // reference as the backing data.
        switch (viewType) {
            case 1:
                Intrinsics.checkNotNullParameter(list, "list");
                this.items = list;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(list, "list");
                this.items = list;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(list, "list");
                this.items = list;
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "list");
                this.items = list;
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Every mode returns the list size; an empty list gives zero rows and no bind calls.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 8 is View.GONE and 0 is View.VISIBLE; only the time-zone mode uses this, hiding the
        // pending label unless a pending subscription is found.
        int pendingVisibility = 8;
        switch (this.viewType) {
            case 0:
                HomeAlbumViewHolder homeAlbumViewHolder = (HomeAlbumViewHolder) holder;
                Object obj = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                SearchTabCategoriesNewBO searchTabCategoriesNewBO = (SearchTabCategoriesNewBO) obj;
                // Code 8 with the category is used for taps on the whole frame.
                ListItemClickListener categoryClickListener = new ListItemClickListener(8, searchTabCategoriesNewBO);
                View frameLayout = homeAlbumViewHolder.frameLayout;
                frameLayout.setOnClickListener(categoryClickListener);
                // The tag is rewritten on every bind, so a recycled frame carries its current
                // position.
                frameLayout.setTag(Integer.valueOf(position));
                homeAlbumViewHolder.nameView.setText(searchTabCategoriesNewBO.getCatName());
                // With an empty or null URL no load starts, and the image view is reset to the
                // not-found image.
                if (!TextUtils.isEmpty(((SearchTabCategoriesNewBO) this.items.get(position)).getImageUrl())) {
                    ((SearchTabCategoriesNewBO) this.items.get(position)).getImageUrl();
                    Context context = this.context;
                    if (context != null) {
                        // The category's URL is used exactly as stored, unlike mode 1, which
                        // prefixes a host.
                        ImageLoader.loadImage(context, ((SearchTabCategoriesNewBO) this.items.get(position)).getImageUrl(), homeAlbumViewHolder.imageView, R.drawable.ringtone_image_not_found);
                        return;
                    } else {
                        // context is only set once onCreateViewHolder has run
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    homeAlbumViewHolder.imageView.setImageResource(R.drawable.ringtone_image_not_found);
                    return;
                }
            case 1:
                NameImageViewHolder nameImageViewHolder = (NameImageViewHolder) holder;
                SubCategoryBO subCategoryBO = (SubCategoryBO) this.items.get(position);
                ListItemClickListener subCategoryClickListener = new ListItemClickListener(12, subCategoryBO);
                View frameLayout2 = nameImageViewHolder.getFrameLayout();
                frameLayout2.setOnClickListener(subCategoryClickListener);
                frameLayout2.setTag(Integer.valueOf(position));
                // Only the exact language code "en" shows the English name; every other language
                // shows the getSubCategoryNameArabic value, and a null item leaves the text empty.
                if (LocaleHelper.getLanguage().equals("en")) {
                    TextView textView = nameImageViewHolder.getNameView();
                    textView.setText(subCategoryBO != null ? subCategoryBO.getSubCategoryName() : null);
                } else {
                    TextView textView2 = nameImageViewHolder.getNameView();
                    textView2.setText(subCategoryBO != null ? subCategoryBO.getSubCategoryNameArabic() : null);
                }
                SubCategoryBO subCategoryBO2 = (SubCategoryBO) this.items.get(position);
                // A null item or a null or empty path skips the load and shows the not-found
                // image.
                if (!TextUtils.isEmpty(subCategoryBO2 != null ? subCategoryBO2.getImageUrl() : null)) {
                    // Stored paths are relative, so the fixed host is prefixed with a "/" between
                    // when the path lacks one: "a/b.jpg" becomes the host text followed by "/a/b.jpg".
                    StringBuilder sb = new StringBuilder("http://media-cms.example");
                    SubCategoryBO subCategoryBO3 = (SubCategoryBO) this.items.get(position);
                    String imagePath = subCategoryBO3 != null ? subCategoryBO3.getImageUrl() : null;
                    // A path already starting with "/" gets no extra slash, so "/a/b.jpg" and
                    // "a/b.jpg" build the same URL.
                    if (imagePath != null && !imagePath.startsWith("/")) {
                        sb.append('/');
                    }
                    String imageUrl = sb.append(imagePath).toString();
                    Context context2 = this.context;
                    if (context2 != null) {
                        ImageLoader.loadImage(context2, imageUrl, nameImageViewHolder.getImageView(), R.drawable.ringtone_image_not_found);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    nameImageViewHolder.getImageView().setImageResource(R.drawable.ringtone_image_not_found);
                    return;
                }
            case 2:
                TimeZoneViewHolder timeZoneViewHolder = (TimeZoneViewHolder) holder;
                PrayToneBO prayToneBO = (PrayToneBO) this.items.get(position);
                // String concatenation turns a missing item or name into the text "null", giving
                // "( null )"; a name "UTC+2" gives "( UTC+2 )".
                String timeZoneText = "( " + (prayToneBO != null ? prayToneBO.getTimeZoneName() : null) + " )";
                timeZoneViewHolder.timeZone.setText(timeZoneText);
                timeZoneViewHolder.city.setText(prayToneBO != null ? prayToneBO.getTimeZoneCity() : null);
                // pending becomes 1 only when the item and its pending-sub object are present and
                // isPendingSubscription() returns true.
                int pending = 0;
                if (prayToneBO != null) {
                    PendingSubBO pendingSub = prayToneBO.getPendingSub();
                    if (pendingSub != null && pendingSub.isPendingSubscription()) {
                        pending = 1;
                    }
                }
                if (pending != 0) {
                    pendingVisibility = 0;
                }
                // Set on every bind, so a recycled row that showed the label hides it again when
                // the new item is not pending.
                timeZoneViewHolder.pending.setVisibility(pendingVisibility);
                return;
            default:
                PromotionViewHolder promotionViewHolder = (PromotionViewHolder) holder;
                Object obj2 = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                // Unlike modes 1 and 2, a null promotion fails the non-null check before any view
                // is touched.
                PromotionListBO promotionListBO = (PromotionListBO) obj2;
                PromotionalListItemBinding binding = promotionViewHolder.binding;
                binding.titlePromotionalTunesText.setText(promotionListBO.promoRuleNameLocale());
                binding.subtitlePromotionalTunesText.setText(promotionListBO.promotionRuleDescriptionLocale());
                Context context3 = this.context;
                if (context3 != null) {
                    String promoRuleImageUrl = promotionListBO.getPromoRuleImageUrl();
                    AppCompatImageView appCompatImageView = binding.promotionalTunesImage;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "promotionalTunesImage");
                    // The promotion URL goes straight to the loader, with the album not-found
                    // drawable rather than the ringtone one.
                    ImageLoader.loadImage(context3, promoRuleImageUrl, appCompatImageView, R.drawable.album_image_not_found);
                    // In this mode only the play button gets a listener, with code 14; the row
                    // itself is not clickable.
                    binding.actvPlayButton.setOnClickListener(new ListItemClickListener(14, promotionListBO));
                    return;
                }
                // Reached only when no holder has been created yet.
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0:
                this.context = parent.getContext();
                // Modes 0 and 1 inflate the same name-and-image layout but wrap it in different
                // holder classes.
                ItemNameImageBinding albumBinding = ItemNameImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new HomeAlbumViewHolder(albumBinding);
            case 1:
                this.context = parent.getContext();
                ItemNameImageBinding subCategoryBinding = ItemNameImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new NameImageViewHolder(subCategoryBinding);
            case 2:
                this.context = parent.getContext();
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyler_pray_rbt_time_zone, parent, false);
                // missingViewId follows the lookups in order, so the exception names the first
                // absent child.
                int missingViewId = R.id.city_text_view;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.city_text_view);
                if (appCompatTextView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    missingViewId = R.id.lyt_time_zone_data;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.lyt_time_zone_data);
                    if (constraintLayout2 != null) {
                        missingViewId = R.id.time_zone_text_view;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.time_zone_text_view);
                        if (appCompatTextView2 != null) {
                            missingViewId = R.id.tv_pending;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_pending);
                            if (textView != null) {
                                // The root ConstraintLayout is passed twice, once as the binding
                                // root and once as a separate binding field.
                                return new TimeZoneViewHolder(new LayoutRecylerPrayRbtTimeZoneBinding(constraintLayout, appCompatTextView, constraintLayout, constraintLayout2, appCompatTextView2, textView));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingViewId)));
            default:
                this.context = parent.getContext();
                // Inflated against the parent without attaching, so the XML root's layout_
                // attributes produce LayoutParams at this point.
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotional_list_item, parent, false);
                // Same scheme as above, checked in this order: play button, image, subtitle,
                // title.
                int missingPromotionViewId = R.id.actvPlayButton;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate2, R.id.actvPlayButton);
                if (appCompatButton != null) {
                    missingPromotionViewId = R.id.promotional_tunes_image;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.promotional_tunes_image);
                    if (appCompatImageView != null) {
                        missingPromotionViewId = R.id.subtitle_promotional_tunes_text;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.subtitle_promotional_tunes_text);
                        if (appCompatTextView3 != null) {
                            missingPromotionViewId = R.id.title_promotional_tunes_text;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.title_promotional_tunes_text);
                            if (appCompatTextView4 != null) {
                                PromotionalListItemBinding promotionBinding = new PromotionalListItemBinding((FrameLayout) inflate2, appCompatButton, appCompatImageView, appCompatTextView3, appCompatTextView4);
                                return new PromotionViewHolder(promotionBinding);
                            }
                        }
                    }
                }
                // Names the first required child that the promotion layout lacks.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingPromotionViewId)));
        }
    }
}
