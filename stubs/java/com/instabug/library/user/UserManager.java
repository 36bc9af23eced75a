// Stands in for the survey SDK's UserManager: the shared instance the migration task makes sure exists.
package com.instabug.library.user;

public final class UserManager {

    public static UserManager instance;
}
