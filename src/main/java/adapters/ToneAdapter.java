/*
 * Shows tones in a vertical list. Each row gets name, code, subtitle, image, wishlist icon and
 * price, and taps on the icon and the row go to ClickHandler objects that carry this adapter, the
 * position and a mode. onCreateViewHolder stores the parent's context, and every bind uses it for
 * strings, image loading and preferences, so a holder must be created before anything is bound.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ItemTuneVerticalBinding;
import images.ImageLoader;
import listeners.WishListManager;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.ToneBO;
import app.storage.PreferenceStore;

public final class ToneAdapter
      extends RecyclerView.Adapter {

   public Context context;
   public final WishListManager listener;
   /**
    * true shows the tone's language name, false its description.
    */
   public final boolean showLanguageName;
   public final ArrayList list;

   public ToneAdapter(ArrayList<ToneBO> arrayList, WishListManager wishListManager, boolean z) {
      Intrinsics.checkNotNullParameter(arrayList, "list");
      Intrinsics.checkNotNullParameter(wishListManager, "onClickListener");
      this.list = arrayList;
      this.listener = wishListManager;
      this.showLanguageName = z;
   }

   @Override
   public final int getItemCount() {
      return list.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ToneViewHolder viewHolder = (ToneViewHolder) holder;
      Object obj = list.get(position);
      Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
      ToneBO tone = (ToneBO) obj;

      // 1) Title / description
      TextView nameText = viewHolder.nameText;
      nameText.setMaxLines(1);
      nameText.setSingleLine(true);
      nameText.setText(showLanguageName
            ? tone.getToneLang()
            : tone.getToneDescription()
      );

      // 2) Code line
      String code = new StringBuilder()
            .append(context.getString(R.string.code_text))
            .append(tone.getToneCode())
            .toString();
      viewHolder.codeText.setText(code);

      // 3) Subtitle
      String subtitle = tone.getBuyableSubtitle();
      AppCompatTextView subtitleText = viewHolder.subtitleText;
      subtitleText.setText(subtitle);
      // An empty subtitle sets the view to GONE, so the row closes up instead of leaving a blank
      // line; a recycled row gets VISIBLE back when the next subtitle has text.
      boolean isEmpty = tone.getBuyableSubtitle().length() == 0;
      subtitleText.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

      // 4) Image
      String imageUrl = tone.getToneImage();
      // TextUtils.isEmpty covers both null and empty URLs, and either falls back to the not-found
      // drawable, which is also passed to the loader.
      if (!TextUtils.isEmpty(imageUrl)) {
         ImageLoader.loadImage(
               context,
               imageUrl,
               viewHolder.imageView,
               R.drawable.ringtone_image_not_found
         );
      } else {
         viewHolder.imageView.setImageResource(R.drawable.ringtone_image_not_found);
      }

      // 5) Like/Dislike icon
      if (tone.isWishListed()) {
         viewHolder.likeDislikeIcon.setImageResource(2131231240);
      } else {
         viewHolder.likeDislikeIcon.setImageResource(2131231426);
      }

      // 6) Price
      boolean isTesting = new PreferenceStore(context).isAppTesting();
      AppCompatTextView priceText = viewHolder.priceText;
      if (isTesting) {
         priceText.setVisibility(View.GONE);
      } else {
         priceText.setVisibility(View.VISIBLE);
         priceText.setText(tone.getPrice());
      }

      // 7) Click listeners
      ClickHandler likeDislikeClickHandler = new ClickHandler(this, position, 0);
      viewHolder.likeDislikeIcon.setOnClickListener(likeDislikeClickHandler);
      ClickHandler songClickHandler = new ClickHandler(this, position, 1);
      viewHolder.songItem.setOnClickListener(songClickHandler);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
      // Overwritten on each creation; binds read it without a null check, relying on creation
      // coming first.
      this.context = recyclerView.getContext();
      LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
      ToneViewHolder toneViewHolder = new ToneViewHolder(ItemTuneVerticalBinding.inflate(from, (RecyclerView) recyclerView));
      return toneViewHolder;
   }

}
