/*
 * Keeps a list of AuthToken2 entries as a JSON array in MobilitiDataAdapter, along with a single
 * current entry whose identifier, name and token are stored under separate keys. getItems loads
 * and parses the list once and then serves the cached list. upsert and removeByKey build a new
 * list, and persist writes it out and makes it the cache. In a branded app, both upsert and
 * removeByKey do nothing. save makes an entry current and then moves it to the front of the list.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.Gson;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.json.JSONArray;
import org.json.JSONException;

public class SavedLocationStore {
    private static final String TAG = SavedLocationStore.class.getSimpleName();

    private MobilitiDataAdapter dataAdapter;
    /**
     * Null until the first getItems or persist; after that it is the same mutable list object that
     * getItems hands to callers.
     */
    private List<AuthToken2> cachedItems;

    @Inject
    public SavedLocationStore(MobilitiDataAdapter dataAdapter) {
        this.dataAdapter = dataAdapter;
    }
    
    /**
     * A stored null yields defaultValue, but an IgnoredException yields null, so callers can still
     * receive null.
     */
    private final String readString(String key, String defaultValue) {
        try {
            String value = dataAdapter.getForKey(key);
            return value == null ? defaultValue : value;
        } catch (IgnoredException ignored) {
        }
        return null;
    }

    /**
     * Posts a StatusCode event carrying the item count through the EventBusManager from the
     * ServiceLocator.
     */
    private final void notifyListeners(final List items) {
        StatusCode statusdEvent = new StatusCode(items.size());
        EventBusManager eventBusManager = Integer.parseInt("0")!=0?null:ServiceLocator.getInstance(EventBusManager.class);
        eventBusManager.postEvent(statusdEvent);
    }

    /**
     * The given list becomes the cache itself, so later changes to it are visible through getItems
     * without another read.
     */
    private final void persist(List<AuthToken2> items) {
        Gson gson = new Gson();

        String serializedListOfItems = Integer.parseInt("0")!=0?null:gson.toJson(items);
        String outerKeyName = Integer.parseInt("0")!=0?null:R$1.toString("",5);

        dataAdapter.set(outerKeyName, serializedListOfItems, true);

        cachedItems = items;
    }

    /**
     * The new item goes first, followed by every existing item with a different identifier; for
     * example, upserting B' into [A, B, C] gives [B', A, C]. A null item rewrites the list
     * unchanged.
     */
    private final void upsert(AuthToken2 item) {
        if (BrandingSettings.isBrandedApp()) {
            return;
        }

        List<AuthToken2> existingItems = Integer.parseInt("0")!=0?null:getItems();
        List<AuthToken2> resultingItems = Integer.parseInt("0")!=0?null:new ArrayList<>();
        final Integer existingItemCount = Integer.parseInt("0")!=0?1:existingItems.size();

        if (item != null) {
            resultingItems.add(item);
        }

        for (int i = 0; i < existingItemCount; i++) {
            AuthToken2 existingItem = Integer.parseInt("0")!=0?null:existingItems.get(i);
             if (item == null || !existingItem.getIdentifier().equals(item.getIdentifier())) {
                 resultingItems.add(existingItem);
             }
        }

        persist(resultingItems);
    }

    /**
     * Keeps every item whose identifier differs from key, and a null key keeps them all; for
     * example, removing "B" from [A, B, C] persists [A, C], and listeners are told the count is 2
     * before anything is written.
     */
    public final void removeByKey(String key) {
        if (BrandingSettings.isBrandedApp()) {
            return;
        }

        List<AuthToken2> existingItems = Integer.parseInt("0")!=0?null:getItems();
        List<AuthToken2> resultingItems = Integer.parseInt("0")!=0?null:new ArrayList<>();

        Integer existingItemCount = existingItems.size();

        for (int i = 0; i < existingItemCount; i++) {
            AuthToken2 item = Integer.parseInt("0")!=0?null:existingItems.get(i);
            if (key == null || !item.getIdentifier().equals(key)) {
            	 resultingItems.add(item);
            }
        }

        notifyListeners(resultingItems);
        persist(resultingItems);
    }

    /**
     * The stored value is read before storeEntry overwrites the current entry with an empty
     * AuthToken2; the list entry with that identifier is then removed. If exactly one entry
     * remains, save makes it current again.
     */
    private void loadInitial() {
        try {
            String initialItemFilename = Integer.parseInt("0")!=0?null:readString(XorStrings.getChars("".equals("")?4:1,""), "");

            storeEntry(new AuthToken2());

            if (initialItemFilename != null && initialItemFilename.length() > 0) {
                removeByKey(initialItemFilename);
            }

            List<AuthToken2> items = Integer.parseInt("0")!=0?null:getItems();
            Integer itemsCount = items.size();
            if (itemsCount == 1) {
                save(items.get(0));
            }
        } catch (IgnoredException ignored) {
        }
    }

    /**
     * A cached list is returned as is; otherwise the stored JSON is parsed object by object with
     * AuthToken2.fromJson. Unparsable JSON makes it write an empty string under a key and use an
     * empty list, and the result is cached either way.
     */
    public List<AuthToken2> getItems() {
        if (cachedItems != null) {
            return cachedItems;
        }

        String listsKey = Integer.parseInt("0")!=0?null:R$1.toString("",151);
        String json = readString(listsKey, XorStrings.getChars(6, ""));
        List<AuthToken2> deserializedItems = null;
        try {
            JSONArray jsonArray = new JSONArray(json);
            final Integer numOfItems = Integer.parseInt("0")!=0?1:jsonArray.length();
            deserializedItems = Integer.parseInt("0")!=0?null:new ArrayList<AuthToken2>(numOfItems);
            for (int i = 0; i < numOfItems; i++) {
                deserializedItems.add(Integer.parseInt("0")!=0?null:AuthToken2.fromJson(jsonArray.getJSONObject(i).toString()));
            }
        } catch (JSONException jse) {
            R$1.toString("", 1452 / 249);
            dataAdapter.set(XorStrings.getChars(1419, ""), Integer.parseInt("0")!=0?null:"", true);
            deserializedItems = Integer.parseInt("0")!=0?null:new ArrayList<AuthToken2>();
        }

        cachedItems = deserializedItems;
        return cachedItems;
    }

    /**
     * A null entry raises IllegalArgumentException, which escapes because only IgnoredException is
     * caught.
     */
    public void save(AuthToken2 savedItem) {
        try {
            if (savedItem == null) {
                throw new IllegalArgumentException(R$1.toString("","".length()==0?110:256/"".length()));
            }

            storeEntry(savedItem);
            upsert(savedItem);
        } catch (IgnoredException ignored) {
        }
    }

    /**
     * A newKey equal to the stored value triggers loadInitial; any other value removes the list
     * entry with that identifier, and a null newKey throws NullPointerException.
     */
    public void onKeyChanged(String newKey) {
        String oldkey = Integer.parseInt("0")!=0?null:readString(XorStrings.getChars("".length()==0?2205:1452/1452,""), "");

        if (newKey.equals(oldkey)) {
            loadInitial();
        } else {
            removeByKey(newKey);
        }
    }

    public String getSelectedKey() {
        return dataAdapter.getForKey(XorStrings.getChars("".equals("")?3:1,""));
    }

    /**
     * The identifier and name are written with the flag false and the token with true; a null item
     * throws NullPointerException.
     */
    public void storeEntry(AuthToken2 item) {
        dataAdapter.set(XorStrings.getChars("".equals("")?4:1,""), item.getIdentifier(), false);
        dataAdapter.set(R$1.toString("",6), item.getName(), false);
        dataAdapter.set(XorStrings.getChars(11,""), item.getToken(), true);
    }

    /**
     * Identifiers are matched ignoring case, and only the first match is replaced with a copy
     * whose token is empty. The whole list, which is the cached list changed in place, is then
     * persisted, and the current entry is rewritten if the selected key also matches. When nothing
     * matches, nothing is stored.
     */
    public void updateById(String id) {
        final List<AuthToken2> items = getItems();

        for (int i = 0; i < items.size(); i++) {
            AuthToken2 item = items.get(i);

            if (item.getIdentifier().equalsIgnoreCase(id)) {
                AuthToken2 updatedItem = new AuthToken2(item.getIdentifier(), item.getName(), "");
                items.set(i, updatedItem);
                persist(items);

                String selectedKey = dataAdapter.getForKey(XorStrings.getChars(192, ""));
                if (selectedKey != null && selectedKey.equalsIgnoreCase(id)) {
                    storeEntry(updatedItem);
                }
                return;
            }
        }

        new StringBuilder().append(R$1.toString("", 80)).append(id).toString();
    }

    public void clearSelection() {
        dataAdapter.set(R$1.toString("", 513), "", true);
    }

    /**
     * The cached list is emptied in place rather than dropped, so getItems keeps returning that
     * empty list without reading storage, and callers holding the list see it empty.
     */
    public void reset() {
        try {
            storeEntry(new AuthToken2());
            dataAdapter.set(XorStrings.getChars(46, ""), R$1.toString("", 82), true);
            if (cachedItems != null) {
                cachedItems.clear();
            }
        } catch (IgnoredException ignored) {
        }
    }
}
