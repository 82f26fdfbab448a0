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
import androidx.appcompat.widget.z_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.v_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.r_2;
import com.google.android.material.datepicker.c_2;

import java.util.ArrayList;

import imageloading.ImageLoader;
import locale.LocaleHelper;
import promotions.PromotionViewHolder;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.PendingSubBO;
import ps.ooredoo.danden.models.PrayToneBO;
import ps.ooredoo.danden.models.PromotionListBO;
import ps.ooredoo.danden.models.SearchTabCategoriesNewBO;
import ps.ooredoo.danden.models.SubCategoryBO;
import strings.StringUtils;
import viewbinding.FragmentTemplateStatusesBinding;

/**
 * One adapter for four row kinds, fixed per instance by viewType: 0 category albums, 1
 * subcategories, 2 prayer-tone time zones, any other value promotions. Items must be of the
 * matching model class, or the casts in onBindViewHolder throw.
 */
public final class MixedListAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent in onCreateViewHolder; the bind branches that load images throw while it
     * is still null.
     */
    public Context context;
    public final int viewType;
    public ArrayList items;

    /**
     * Every branch stores the list the same way, so viewType only changes behaviour in the other
     * methods.
     */
    public MixedListAdapter(ArrayList list, int viewType) {
        super();
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                c_2.j("list", list);
                this.items = list;
                return;
            case 2:
                c_2.j("list", list);
                this.items = list;
                return;
            case 3:
                c_2.j("list", list);
                this.items = list;
                return;
            default:
                c_2.j("list", list);
                this.items = list;
                return;
        }
    }

    /**
     * The row count is the list size for every viewType.
     */
    @Override
    public final int getItemCount() {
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

    /**
     * Binds by the adapter's viewType, not by the holder's class; a holder of another class throws
     * ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 8 is View.GONE; only the time-zone branch uses it.
        int pendingVisibility = 8;
        switch (this.viewType) {
            case 0:
                HomeAlbumViewHolder homeAlbumViewHolder = (HomeAlbumViewHolder) holder;
                Object obj = this.items.get(position);
                c_2.i("get(...)", obj);
                SearchTabCategoriesNewBO searchTabCategoriesNewBO = (SearchTabCategoriesNewBO) obj;
                r_2 categoryClickListener = new r_2(8, searchTabCategoriesNewBO);
                View frameLayout = homeAlbumViewHolder.frameLayout;
                frameLayout.setOnClickListener(categoryClickListener);
                // The row's position is kept as the view tag.
                frameLayout.setTag(Integer.valueOf(position));
                homeAlbumViewHolder.nameView.setText(searchTabCategoriesNewBO.getCatName());
                // With an empty or null URL no load starts, and the image view keeps whatever it
                // showed before.
                if (!TextUtils.isEmpty(((SearchTabCategoriesNewBO) this.items.get(position)).getImageUrl())) {
                    ((SearchTabCategoriesNewBO) this.items.get(position)).getImageUrl();
                    Context context = this.context;
                    if (context != null) {
                        ImageLoader.loadImage(context, ((SearchTabCategoriesNewBO) this.items.get(position)).getImageUrl(), homeAlbumViewHolder.imageView, R.drawable.ringtone_image_not_found);
                        return;
                    } else {
                        // context is only set once onCreateViewHolder has run
                        c_2.B("mContext");
                        throw null;
                    }
                } else {
                    return;
                }
            case 1:
                NameImageViewHolder nameImageViewHolder = (NameImageViewHolder) holder;
                SubCategoryBO subCategoryBO = (SubCategoryBO) this.items.get(position);
                r_2 subCategoryClickListener = new r_2(12, subCategoryBO);
                View frameLayout2 = nameImageViewHolder.frameLayout;
                frameLayout2.setOnClickListener(subCategoryClickListener);
                frameLayout2.setTag(Integer.valueOf(position));
                // Only "en" picks the English name; every other language shows the Arabic one.
                if (LocaleHelper.getLanguage().equals("en")) {
                    TextView textView = nameImageViewHolder.nameView;
                    textView.setText(subCategoryBO != null ? subCategoryBO.getSubCategoryName() : null);
                } else {
                    TextView textView2 = nameImageViewHolder.nameView;
                    textView2.setText(subCategoryBO != null ? subCategoryBO.getSubCategoryNameArabic() : null);
                }
                // The item is read again here; a null item, like an empty path, skips the image
                // load.
                SubCategoryBO subCategoryBO2 = (SubCategoryBO) this.items.get(position);
                if (!TextUtils.isEmpty(subCategoryBO2 != null ? subCategoryBO2.getImageUrl() : null)) {
                    // Stored paths are relative, so the fixed host is prefixed as is: "a/b.jpg"
                    // becomes the host text directly followed by "a/b.jpg".
                    StringBuilder sb = new StringBuilder("http://media-cms.example");
                    SubCategoryBO subCategoryBO3 = (SubCategoryBO) this.items.get(position);
                    String imageUrl = sb.append(subCategoryBO3 != null ? subCategoryBO3.getImageUrl() : null).toString();
                    Context context2 = this.context;
                    if (context2 != null) {
                        ImageLoader.loadImage(context2, imageUrl, nameImageViewHolder.imageView, R.drawable.ringtone_image_not_found);
                        return;
                    } else {
                        c_2.B("mContext");
                        throw null;
                    }
                } else {
                    return;
                }
            case 2:
                TimeZoneViewHolder timeZoneViewHolder = (TimeZoneViewHolder) holder;
                PrayToneBO prayToneBO = (PrayToneBO) this.items.get(position);
                // Wraps the zone name in spaced parentheses, e.g. "GMT+3" gives "( GMT+3 )".
                String timeZoneText = StringUtils.appendAndBuild(new StringBuilder("( "), prayToneBO != null ? prayToneBO.getTimeZoneName() : null, " )");
                timeZoneViewHolder.timeZone.setText(timeZoneText);
                timeZoneViewHolder.city.setText(prayToneBO != null ? prayToneBO.getTimeZoneCity() : null);
                int pending = 0;
                if (prayToneBO != null) {
                    PendingSubBO pendingSub = prayToneBO.getPendingSub();
                    if (pendingSub != null && pendingSub.isPendingSubscription()) {
                        pending = 1;
                    }
                }
                // 0 is View.VISIBLE. Visibility is set on every bind, so a recycled row never
                // keeps an earlier row's pending label.
                if (pending != 0) {
                    pendingVisibility = 0;
                }
                timeZoneViewHolder.pending.setVisibility(pendingVisibility);
                return;
            default:
                PromotionViewHolder promotionViewHolder = (PromotionViewHolder) holder;
                Object obj2 = this.items.get(position);
                c_2.i("get(...)", obj2);
                PromotionListBO promotionListBO = (PromotionListBO) obj2;
                // f: title, e: description, d: image, c: play button
                v_2 binding = promotionViewHolder.binding;
                ((AppCompatTextView) binding.f).setText(promotionListBO.promoRuleNameLocale());
                ((AppCompatTextView) binding.e).setText(promotionListBO.promotionRuleDescriptionLocale());
                // The image and play button are set only after this check; if it throws, title and
                // description are already set.
                Context context3 = this.context;
                if (context3 != null) {
                    String promoRuleImageUrl = promotionListBO.getPromoRuleImageUrl();
                    AppCompatImageView appCompatImageView = (AppCompatImageView) binding.d;
                    c_2.i("promotionalTunesImage", appCompatImageView);
                    ImageLoader.loadImage(context3, promoRuleImageUrl, appCompatImageView, R.drawable.album_image_not_found);
                    ((AppCompatButton) binding.c).setOnClickListener(new r_2(14, promotionListBO));
                    return;
                }
                c_2.B("context");
                throw null;
        }
    }

    /**
     * The type argument is ignored and the adapter's own viewType picks the layout; every branch
     * saves the parent's context first.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0:
                this.context = androidx.activity.b_2.d("parent", parent, "getContext(...)");
                FragmentTemplateStatusesBinding albumBinding = FragmentTemplateStatusesBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new HomeAlbumViewHolder(albumBinding);
            case 1:
                this.context = androidx.activity.b_2.d("parent", parent, "getContext(...)");
                FragmentTemplateStatusesBinding subCategoryBinding = FragmentTemplateStatusesBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new NameImageViewHolder(subCategoryBinding);
            case 2:
                this.context = androidx.activity.b_2.d("parent", parent, "getContext(...)");
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyler_pray_rbt_time_zone, parent, false);
                // Holds the id of the view being looked up, so the exception names the first one
                // missing from the layout.
                int missingViewId = R.id.city_text_view;
                AppCompatTextView appCompatTextView = (AppCompatTextView) com.bumptech.glide.c_2.c(R.id.city_text_view, inflate);
                if (appCompatTextView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    missingViewId = R.id.lyt_time_zone_data;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) com.bumptech.glide.c_2.c(R.id.lyt_time_zone_data, inflate);
                    if (constraintLayout2 != null) {
                        missingViewId = R.id.time_zone_text_view;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) com.bumptech.glide.c_2.c(R.id.time_zone_text_view, inflate);
                        if (appCompatTextView2 != null) {
                            missingViewId = R.id.tv_pending;
                            TextView textView = (TextView) com.bumptech.glide.c_2.c(R.id.tv_pending, inflate);
                            if (textView != null) {
                                // The root ConstraintLayout is passed twice, once as root and once
                                // as a field.
                                return new TimeZoneViewHolder(new z_2(constraintLayout, appCompatTextView, constraintLayout, constraintLayout2, appCompatTextView2, textView, 17));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingViewId)));
            default:
                this.context = androidx.activity.b_2.d("parent", parent, "getContext(...)");
                // Inflated with a null root, unlike the other branches, so the XML root's layout_
                // attributes produce no LayoutParams at this point.
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotional_list_item, null, false);
                int missingPromotionViewId = R.id.actvPlayButton;
                AppCompatButton appCompatButton = (AppCompatButton) com.bumptech.glide.c_2.c(R.id.actvPlayButton, inflate2);
                if (appCompatButton != null) {
                    missingPromotionViewId = R.id.promotional_tunes_image;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) com.bumptech.glide.c_2.c(R.id.promotional_tunes_image, inflate2);
                    if (appCompatImageView != null) {
                        missingPromotionViewId = R.id.subtitle_promotional_tunes_text;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) com.bumptech.glide.c_2.c(R.id.subtitle_promotional_tunes_text, inflate2);
                        if (appCompatTextView3 != null) {
                            missingPromotionViewId = R.id.title_promotional_tunes_text;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) com.bumptech.glide.c_2.c(R.id.title_promotional_tunes_text, inflate2);
                            if (appCompatTextView4 != null) {
                                v_2 promotionBinding = new v_2((FrameLayout) inflate2, appCompatButton, appCompatImageView, appCompatTextView3, appCompatTextView4, 16);
                                return new PromotionViewHolder(promotionBinding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingPromotionViewId)));
        }
    }
}
