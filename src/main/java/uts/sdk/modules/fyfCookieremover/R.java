package uts.sdk.modules.fyfCookieremover;

public final class R {
    private R() {}
}
