/*
 * Static helpers for the logged-in user's state, delegating storage to the shared Preferences
 * instance. Logging in stores the login data; logout clears stored user info, resets the real
 * driver id to 0 and, unless only the user id is cleared, also runs a logout interactor whose
 * result and error are both ignored. The remaining methods read flags and credentials back from
 * Preferences.
 */
package hu.gallaren.mtv.utils;

import hu.gallaren.mtv.backend.LoginData;
import hu.gallaren.parking.features.comment.CommentInteractorProvider;

public final class UserHandler {
    private UserHandler() {
        // utility class
    }

    public static void login(final LoginData loginData) {
        Preferences.INSTANCE.setUserInfos(loginData);
    }

    /**
     * When onlyUserId is true the logout interactor is skipped and only the stored user info and
     * driver id are reset.
     */
    public static void logout(final boolean onlyUserId)
    {
        Preferences.INSTANCE.removeUserInfos(onlyUserId);
        Preferences.INSTANCE.setRealDriverId(0);

        if (!onlyUserId) {
            new CommentInteractorProvider().getLogoutHandlerInteractor().execute(
                    unit -> null,
                    e -> null
            );
        }
    }

    public static boolean isUserLoggedIn() {
        return Preferences.INSTANCE.hasUserInfos();
    }

    public static boolean isRfidModeEnabled() {
        return Preferences.INSTANCE.isRfidModeEnabled();
    }

    /**
     * Checks if it is possible to get a valid login info with
     * "username" - "password" or "id" - "RFID"
     */
    public static boolean hasLoginData() {
        return Preferences.INSTANCE.hasLoginInfo();
    }

    public static String getUsername() {
        return Preferences.INSTANCE.getUsername();
    }

    public static String getPassword() {
        return Preferences.INSTANCE.getPassword();
    }

    public static String getRfid() {
        return Preferences.INSTANCE.getRfid();
    }

    public static String getDriverId() {
        return Preferences.INSTANCE.getDriverId();
    }

    public static Boolean showGoogleDirectionModule() {
        return Preferences.INSTANCE.showGoogleDirections();
    }
}
