package playerstate;

import com.bumptech.glide.f_2;

public final class DefaultEvent extends f_2 {

   public DefaultEvent() {
       super();
   }

   /**
    * Identity comparison only, so instanceA and instanceB are never equal.
    */
   public static final DefaultEvent instanceA = new DefaultEvent();
   public static final DefaultEvent instanceB = new DefaultEvent();
}
