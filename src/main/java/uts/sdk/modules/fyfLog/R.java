package uts.sdk.modules.fyfLog;

public final class R {
    private R() {}
}
