// Stand-in for the app's ring-back-tone backend (see ToneBackend): assigning a bought tune to
// contacts and groups, with schedules. The assignments are the user's My Tunes "assigned" rows
// (MyTunesEndpoints, which answers Contacts/GetAllAssigned from them); the groups of contacts are
// kept here, per user, in memory, starting from the data file's "contactGroups". Unknown tunes,
// groups, schedules and assignments are refused as a real server refuses them.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubs.backend.Router.ok;
import static stubs.backend.Router.refused;

final class AssignEndpoints {
    /** A day's key (ScheduleDialog: 0 Monday ... 6 Sunday) is its index here. */
    private static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    private final BackendState state;
    private final MyTunesEndpoints myTunes;
    /** Per phone number: the user's groups, {id, name, contacts: [{msisdn, name}]}. */
    private final Map<String, JsonArray> groups = new HashMap<>();

    AssignEndpoints(BackendState state, MyTunesEndpoints myTunes) {
        this.state = state;
        this.myTunes = myTunes;
    }

    void register(Router router) {
        router.add("POST", "Contacts/Groups/Create", true, this::createGroup)
              .add("POST", "Contacts/AddToGroup", true, this::addToGroup)
              .add("POST", "Contacts/GetGroupContacts", true, this::groupContacts)
              .add("GET", "Contacts/Groups/{subscriberToneId}", true, this::groupsOfTune)
              .add("GET", "Contacts/AssignedContact/{subscriberToneId}", true, this::assignedContacts)
              .add("POST", "Schedule/Assign", true, this::assign)
              .add("POST", "Schedule/EditSchedule", true, this::editSchedule)
              .add("POST", "Schedule/UnAssign", true, this::unassign);
    }

    /** Body {name}: GroupBO {id, subscriberId, name, callers} of the new, empty group. */
    Router.Reply createGroup(Router.Call call) {
        String name = call.field("name");
        if (name == null || name.trim().isEmpty()) return refused(400, "A group needs a name");
        synchronized (myTunes) {
            JsonArray mine = groups(call.account);
            for (JsonElement g : mine) {
                if (Account.text(g.getAsJsonObject(), "name", "").equalsIgnoreCase(name.trim())) {
                    return refused(400, "You already have a group named " + name.trim());
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("id", String.valueOf(nextId(call.account, "groupId")));
            group.addProperty("name", name.trim());
            group.add("contacts", new JsonArray());
            mine.add(group);
            return ok(groupBO(call.account, group));
        }
    }

    /** Body {contacts: [ContactBO], groupId}: the group's members become these contacts. */
    Router.Reply addToGroup(Router.Call call) {
        JsonElement contacts = call.body == null ? null : call.body.get("contacts");
        if (contacts == null || !contacts.isJsonArray()) return refused(400, "contacts is a list");
        synchronized (myTunes) {
            JsonObject group = group(call.account, call.field("groupId"));
            if (group == null) return refused(404, "Unknown group");
            JsonArray members = new JsonArray();
            for (JsonElement c : contacts.getAsJsonArray()) {
                String msisdn = Account.text(c.getAsJsonObject(), "msisdn", "");
                if (msisdn.isEmpty()) return refused(400, "A contact without a number");
                JsonObject member = new JsonObject();
                member.addProperty("msisdn", msisdn);
                member.addProperty("name", Account.text(c.getAsJsonObject(), "name", ""));
                members.add(member);
            }
            group.add("contacts", members);
            return ok(groupBO(call.account, group));
        }
    }

    /** Body {groupId}: the group's members as ContactBO {msisdn, name}. */
    Router.Reply groupContacts(Router.Call call) {
        synchronized (myTunes) {
            JsonObject group = group(call.account, call.field("groupId"));
            if (group == null) return refused(404, "Unknown group");
            return ok(group.getAsJsonArray("contacts").deepCopy());
        }
    }

    /**
     * The user's groups as Group rows for this bought tune: each with its number of contacts and,
     * when the tune is assigned to it, that assignment (schedule and subscriberCustomRbtId).
     */
    Router.Reply groupsOfTune(Router.Call call) {
        String subscriberToneId = call.pathParams.get("subscriberToneId");
        JsonObject owned = owned(call.account, subscriberToneId);
        if (owned == null) return refused(404, "Unknown tune");
        JsonObject tone = state.find("tones", "toneId", owned.get("toneId").getAsString());
        JsonArray rows = new JsonArray();
        synchronized (myTunes) {
            for (JsonElement g : groups(call.account)) {
                JsonObject group = g.getAsJsonObject();
                JsonObject row = null;
                for (JsonElement a : assigned(call.account, "groups")) {
                    JsonObject assignment = a.getAsJsonObject();
                    if (Account.text(assignment, "groupId", "").equals(group.get("id").getAsString())
                            && Account.text(assignment, "subscriberToneId", "").equals(subscriberToneId)) {
                        row = assignment.deepCopy();
                    }
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("groupId", group.get("id").getAsInt());
                    row.addProperty("subscriberToneId", Integer.parseInt(subscriberToneId));
                    row.addProperty("toneId", owned.get("toneId").getAsString());
                    row.add("days", new JsonArray());
                    row.add("scheduleId", null);
                    row.add("subscriberCustomRbtId", null);
                }
                row.addProperty("groupName", group.get("name").getAsString());
                row.addProperty("numberOfContacts", group.getAsJsonArray("contacts").size());
                named(row, tone);
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /** AssignedContactBO rows: the contacts this bought tune is assigned to. */
    Router.Reply assignedContacts(Router.Call call) {
        String subscriberToneId = call.pathParams.get("subscriberToneId");
        JsonObject owned = owned(call.account, subscriberToneId);
        if (owned == null) return refused(404, "Unknown tune");
        JsonObject tone = state.find("tones", "toneId", owned.get("toneId").getAsString());
        JsonArray rows = new JsonArray();
        synchronized (myTunes) {
            for (JsonElement a : assigned(call.account, "contacts")) {
                JsonObject row = a.getAsJsonObject();
                if (Account.text(row, "subscriberToneId", "").equals(subscriberToneId)) rows.add(named(row.deepCopy(), tone));
            }
        }
        return ok(rows);
    }

    /**
     * Body {subscriberToneId, schedule: null (all day) or {startDate, endDate, startTime, endTime,
     * days}, callerMsisdn and/or callerGroupId, isPersonal}: the tune plays for that contact or
     * group (for every caller when neither is given). A caller that has this tune already gets the
     * new schedule; a contact or group that has another tune at the same times (all day, or the
     * schedule's scheduleId) gets this tune in its place.
     */
    Router.Reply assign(Router.Call call) {
        String subscriberToneId = call.field("subscriberToneId");
        JsonObject owned = subscriberToneId == null ? null : owned(call.account, subscriberToneId);
        if (owned == null) return refused(400, "Unknown tune: it is not one of your tunes");
        JsonElement schedule = call.body.get("schedule");
        String invalid = schedule == null || schedule.isJsonNull() ? null : invalid(schedule.getAsJsonObject());
        if (invalid != null) return refused(400, invalid);
        String msisdn = call.field("callerMsisdn");
        String groupId = call.field("callerGroupId");
        String slot = schedule == null || schedule.isJsonNull() ? "" : Account.text(schedule.getAsJsonObject(), "scheduleId", null);
        synchronized (myTunes) {
            JsonObject group = groupId == null ? null : group(call.account, groupId);
            if (groupId != null && group == null) return refused(404, "Unknown group");
            String kind = groupId != null ? "groups" : msisdn != null ? "contacts" : "tunes";
            JsonArray rows = assigned(call.account, kind);
            JsonObject row = null;
            for (JsonElement a : rows) {
                JsonObject assignment = a.getAsJsonObject();
                boolean sameCaller = kind.equals("groups") ? Account.text(assignment, "groupId", "").equals(groupId)
                        : !kind.equals("contacts") || Account.text(assignment, "msisdn", "").equals(msisdn);
                boolean sameSlot = !kind.equals("tunes") && Account.text(assignment, "scheduleId", "").equals(slot);
                if (sameCaller && (sameSlot || Account.text(assignment, "subscriberToneId", "").equals(subscriberToneId))) row = assignment;
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("subscriberCustomRbtId", nextId(call.account, "subscriberCustomRbtId"));
                if (kind.equals("contacts")) row.addProperty("msisdn", msisdn);
                if (kind.equals("groups")) row.addProperty("groupId", Integer.parseInt(groupId));
                if (kind.equals("groups")) row.addProperty("groupName", group.get("name").getAsString());
                if (kind.equals("tunes")) row.addProperty("validTill", Account.text(owned, "validTill", ""));
                rows.add(row);
            }
            row.addProperty("toneId", owned.get("toneId").getAsString());
            row.addProperty("subscriberToneId", Integer.parseInt(subscriberToneId));
            if (schedule == null || schedule.isJsonNull()) {
                row.add("scheduleId", null);
                schedule(row, new JsonObject());
            } else {
                row.addProperty("scheduleId", nextId(call.account, "scheduleId"));
                schedule(row, schedule.getAsJsonObject());
            }
            return ok(0, "Assigned successfully", null);
        }
    }

    /** Body {scheduleId, startDate, endDate, startTime, endTime, days}: that schedule changes. */
    Router.Reply editSchedule(Router.Call call) {
        String scheduleId = call.field("scheduleId");
        if (scheduleId == null) return refused(400, "scheduleId is needed");
        String invalid = invalid(call.body);
        if (invalid != null) return refused(400, invalid);
        synchronized (myTunes) {
            for (String kind : new String[]{"tunes", "contacts", "groups"}) {
                for (JsonElement a : assigned(call.account, kind)) {
                    JsonObject row = a.getAsJsonObject();
                    if (Account.text(row, "scheduleId", "").equals(scheduleId)) {
                        schedule(row, call.body);
                        return ok(0, "Schedule edited", null);
                    }
                }
            }
        }
        return refused(404, "Unknown schedule");
    }

    /** Body {subscriberCustomRbtId}: that assignment ends. */
    Router.Reply unassign(Router.Call call) {
        String id = call.field("subscriberCustomRbtId");
        if (id == null) return refused(400, "subscriberCustomRbtId is needed");
        synchronized (myTunes) {
            for (String kind : new String[]{"tunes", "contacts", "groups"}) {
                JsonArray rows = assigned(call.account, kind);
                for (int i = 0; i < rows.size(); i++) {
                    if (Account.text(rows.get(i).getAsJsonObject(), "subscriberCustomRbtId", "").equals(id)) {
                        rows.remove(i);
                        return ok(0, "Unassigned", null);
                    }
                }
            }
        }
        return refused(404, "Unknown assignment");
    }

    /** Why a schedule cannot be kept (dates, times, days as ScheduleDialog sends them), or null. */
    private static String invalid(JsonObject schedule) {
        String startTime = Account.text(schedule, "startTime", "");
        String endTime = Account.text(schedule, "endTime", "");
        if (startTime.length() < 5 || endTime.length() < 5) return "A schedule needs a start and an end time";
        if (startTime.substring(0, 5).compareTo(endTime.substring(0, 5)) >= 0) return "The end time must come after the start time";
        String startDate = Account.text(schedule, "startDate", "");
        String endDate = Account.text(schedule, "endDate", "");
        if (!startDate.isEmpty() && !endDate.isEmpty() && startDate.compareTo(endDate) > 0) return "The end date must not come before the start date";
        JsonElement days = schedule.get("days");
        if (days == null || !days.isJsonArray() || days.getAsJsonArray().size() == 0) return "A schedule needs its days";
        for (JsonElement day : days.getAsJsonArray()) {
            if (day.getAsInt() < 0 || day.getAsInt() >= DAYS.length) return "Unknown day " + day;
        }
        return null;
    }

    /** Writes the schedule's fields into the row; an empty schedule is all day, every day. */
    private static void schedule(JsonObject row, JsonObject schedule) {
        for (String field : new String[]{"startDate", "endDate", "startTime", "endTime"}) {
            row.addProperty(field, Account.text(schedule, field, ""));
        }
        JsonArray days = new JsonArray();
        JsonElement keys = schedule.get("days");
        if (keys != null && keys.isJsonArray()) {
            for (JsonElement key : keys.getAsJsonArray()) {
                JsonObject day = new JsonObject();
                day.addProperty("key", key.getAsInt());
                day.addProperty("value", DAYS[key.getAsInt()]);
                days.add(day);
            }
        }
        row.add("days", days);
    }

    /** The row with its tone's names and image, as the app's assignment models carry them. */
    private static JsonObject named(JsonObject row, JsonObject tone) {
        if (tone != null) {
            row.add("toneName", tone.get("toneName"));
            row.add("toneNameArabic", tone.get("toneNameArabic"));
            row.add("imageUrl", tone.get("imageUrl"));
        }
        return row;
    }

    /** The user's bought tune (MyTunes' {toneId, subscriberToneId, ...}) with this id, or null. */
    private JsonObject owned(Account account, String subscriberToneId) {
        for (JsonElement t : myTunes.mine(account).getAsJsonArray("tones")) {
            if (Account.text(t.getAsJsonObject(), "subscriberToneId", "").equals(subscriberToneId)) return t.getAsJsonObject();
        }
        return null;
    }

    private JsonArray assigned(Account account, String kind) {
        return myTunes.mine(account).getAsJsonObject("assigned").getAsJsonArray(kind);
    }

    /** The user's groups, made on first use from the data file's "contactGroups" (none for other numbers). */
    private JsonArray groups(Account account) {
        return groups.computeIfAbsent(account.phoneNumber, number -> {
            JsonElement start = state.data.has("contactGroups") ? state.data.getAsJsonObject("contactGroups").get(number) : null;
            return start != null && start.isJsonArray() ? start.getAsJsonArray().deepCopy() : new JsonArray();
        });
    }

    private JsonObject group(Account account, String id) {
        for (JsonElement g : groups(account)) {
            if (g.getAsJsonObject().get("id").getAsString().equals(id)) return g.getAsJsonObject();
        }
        return null;
    }

    private JsonObject groupBO(Account account, JsonObject group) {
        StringBuilder callers = new StringBuilder();
        for (JsonElement c : group.getAsJsonArray("contacts")) {
            if (callers.length() > 0) callers.append(',');
            callers.append(c.getAsJsonObject().get("msisdn").getAsString());
        }
        JsonObject bo = new JsonObject();
        bo.add("id", group.get("id"));
        bo.addProperty("subscriberId", account.userId);
        bo.add("name", group.get("name"));
        bo.addProperty("callers", callers.toString());
        return bo;
    }

    /** One more than the largest id of this field among the user's assignments and groups. */
    private int nextId(Account account, String field) {
        int max = 0;
        for (String kind : new String[]{"tunes", "contacts", "groups"}) {
            for (JsonElement a : assigned(account, kind)) max = Math.max(max, number(a.getAsJsonObject().get(field)));
        }
        for (JsonElement g : groups(account)) {
            max = Math.max(max, number(g.getAsJsonObject().get(field.equals("groupId") ? "id" : field)));
        }
        return max + 1;
    }

    private static int number(JsonElement e) {
        return e == null || e.isJsonNull() ? 0 : Integer.parseInt(e.getAsString());
    }
}
