package core;

/** Something that carries the recovery cookie of the file being loaded (null when there is none). */
public interface RecoveryCookieSource
{
    Object getFileRecoveryCookie();
}
