package recovery;

import core.RecoveryCookieSource;

/** A load listener that can keep a recovery cookie for the file: loading then runs in recovery. */
public interface RecoveryCookieHolder extends RecoveryCookieSource
{
    void setFileRecoveryCookie(Object cookie);
}
