package interfaces;

import java.util.ArrayList;

import ps.ooredoo.danden.models.PaymentTermObject;

/**
 * Something the user can buy (a tone or an album), as the buy dialog shows and buys it.
 */
public interface Buyable {
    String getBuyableId();

    String getBuyableTitle();

    String getBuyableSubtitle();

    String getBuyableImage();

    /** The default payment terms with their prices. */
    ArrayList<PaymentTermObject> getBuyableTerms();

    boolean isBuyableFree();

    int getPromoTypeFromPromo();

    boolean isFromPromotional();
}
