/*
 * When executed, lays the anonymous user attributes over the attributes already stored, writes the
 * merged set under the given user id, and then deletes the anonymous ones.
 */
package com.instabug.library.internal.tasks;

import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.model.UserAttribute;
import com.instabug.library.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Task for migrating attributes when user log in
 */
public final class AnonymousAttributesMigrationTask implements Task {

    private final String userId;

    public AnonymousAttributesMigrationTask(String userId) {
        this.userId = userId;
    }

    /**
     * Start executing this task
     */
    @Override
    public void execute() throws Exception {
        if (UserManager.instance == null) {
            UserManager.instance = new UserManager();
        }
        String uuid = userId;
        // Merge anonymous attributes with attributes that are already in the DB.
        List<UserAttribute> anonymousAttributes = UserAttributeCacheManager.retrieveAnonymousUserAttributes();
        // With no anonymous attributes, nothing is written or deleted.
        if (!anonymousAttributes.isEmpty()) {
            HashMap<String, String> attributes = UserAttributeCacheManager.retrieveAll();
            for (UserAttribute attribute : anonymousAttributes) {
                // Anonymous values win on key clashes: a stored plan=free and an anonymous
                // plan=pro merge to plan=pro.
                attributes.put(attribute.key, attribute.value);
            }
            List<UserAttribute> mergedAttributes = new ArrayList<>();
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Every merged attribute, including those from retrieveAll, is written with this
                // user id and false.
                mergedAttributes.add(new UserAttribute(key, value, uuid, false));
            }
            UserAttributeCacheManager.insertAll(mergedAttributes);
            // Deletion comes after the insert, so if insertAll throws, the anonymous attributes
            // are left in place.
            UserAttributeCacheManager.deleteAnonymousUserAttribute();
        }
    }
}
