// Stand-in for the app's ring-back-tone backend (see ToneBackend): the gift endpoints. A user sends
// a catalogue tune to a number (Gift/Send); the gift waits in the receiver's list (Gift/GiftedTones)
// until the receiver accepts it, which puts the tune among the receiver's tunes, or rejects it
// (Gift/GiftStatus); the sender sees each gift sent with its status (Gift/GiftedSentTones). Gifts
// are kept in memory between the users. A tune goes through the billing stand-in
// (PurchaseEndpoints.charged).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

final class GiftEndpoints {
    /** GiftStatus ids: waiting for the receiver, accepted, rejected. */
    static final int PENDING = 1, ACCEPTED = 2, REJECTED = 3;
    /** How long a gifted tune stays the receiver's, in days. */
    static final int VALID_DAYS = 30;

    private static final class Gift {
        final int giftId;
        final String sender;
        final String receiver;
        final JsonObject tone;
        final String startDate;
        final String endDate;
        int status = PENDING;

        Gift(int giftId, String sender, String receiver, JsonObject tone, LocalDate sent) {
            this.giftId = giftId;
            this.sender = sender;
            this.receiver = receiver;
            this.tone = tone;
            this.startDate = sent.toString();
            this.endDate = sent.plusDays(VALID_DAYS).toString();
        }
    }

    private final BackendState state;
    private final MyTunesEndpoints myTunes;
    private final List<Gift> gifts = new ArrayList<>();

    GiftEndpoints(BackendState state, MyTunesEndpoints myTunes) {
        this.state = state;
        this.myTunes = myTunes;
    }

    void register(Router router) {
        router.add("POST", "Gift/Send", true, this::send)
              .add("GET", "Gift/GiftedTones", true, this::received)
              .add("GET", "Gift/GiftedSentTones", true, this::sent)
              .add("POST", "Gift/GiftStatus", true, this::status);
    }

    /**
     * Body {toneCode, receiverMsisdn (+970... or +972..., as the app normalises it),
     * cmsPaymentTermCode (optional)}: a pending gift for the receiver.
     */
    Router.Reply send(Router.Call call) {
        String receiver = call.field("receiverMsisdn");
        if (receiver == null || !receiver.matches("\\+97[02]5\\d{8}")) return refused(400, "Please enter a valid mobile number");
        if (receiver.equals(call.account.phoneNumber)) return refused(400, "You cannot send a gift to yourself");
        JsonObject tone = tone(call.field("toneCode"));
        if (tone == null) return refused(400, "There is no tune with this code");
        if (PurchaseEndpoints.charged(tone) && !call.account.paid) return refused(400, "Your balance is not enough to send this gift");
        synchronized (this) {
            gifts.add(new Gift(gifts.size() + 1, call.account.phoneNumber, state.account(receiver).phoneNumber, tone, LocalDate.now()));
        }
        return ok(Router.DONE, "Your gift has been sent", null);
    }

    /** The caller's gifts still waiting for an answer, as GiftBO. */
    synchronized Router.Reply received(Router.Call call) {
        JsonArray list = new JsonArray();
        for (Gift gift : gifts) {
            if (gift.receiver.equals(call.account.phoneNumber) && gift.status == PENDING) list.add(giftBO(gift));
        }
        return ok(list);
    }

    /** Every gift the caller sent, with its status, as GiftBO. */
    synchronized Router.Reply sent(Router.Call call) {
        JsonArray list = new JsonArray();
        for (Gift gift : gifts) {
            if (gift.sender.equals(call.account.phoneNumber)) list.add(giftBO(gift));
        }
        return ok(list);
    }

    /** Body {giftId, type: accept | reject}: the receiver's answer to a waiting gift. */
    synchronized Router.Reply status(Router.Call call) {
        String type = call.field("type");
        String id = call.field("giftId");
        Gift gift = null;
        for (Gift g : gifts) {
            if (String.valueOf(g.giftId).equals(id) && g.receiver.equals(call.account.phoneNumber)) gift = g;
        }
        if (gift == null) return refused(400, "There is no such gift");
        if (gift.status != PENDING) return refused(400, "This gift has already been answered");
        if ("accept".equals(type)) {
            gift.status = ACCEPTED;
            myTunes.addTone(call.account, gift.tone.get("toneId").getAsString(), gift.endDate);
            return ok(Router.DONE, "The gift is now among your tunes", null);
        }
        if ("reject".equals(type)) {
            gift.status = REJECTED;
            return ok(Router.DONE, "The gift has been rejected", null);
        }
        return refused(400, "type is accept or reject");
    }

    private JsonObject giftBO(Gift gift) {
        JsonObject status = new JsonObject();
        status.addProperty("id", gift.status);
        status.addProperty("status", gift.status == PENDING ? "Pending" : gift.status == ACCEPTED ? "Accepted" : "Rejected");
        status.addProperty("status_ar", gift.status == PENDING ? "قيد الانتظار" : gift.status == ACCEPTED ? "مقبولة" : "مرفوضة");
        JsonObject bo = new JsonObject();
        bo.addProperty("giftId", gift.giftId);
        bo.addProperty("senderMsisdn", gift.sender);
        bo.addProperty("recipientMsisdn", gift.receiver);
        bo.addProperty("startDate", gift.startDate);
        bo.addProperty("endDate", gift.endDate);
        bo.add("tone", gift.tone);
        bo.addProperty("callTypeVal", 0);
        bo.add("giftStatus", status);
        return bo;
    }

    /** The catalogue's active tone with this code as a ToneBO (its first artist's names filled in), or null. */
    private JsonObject tone(String toneCode) {
        JsonObject tone = state.find("tones", "toneCode", toneCode);
        if (tone == null || tone.has("isActive") && !tone.get("isActive").getAsBoolean()) return null;
        return myTunes.tone(tone.get("toneId").getAsString());
    }
}
