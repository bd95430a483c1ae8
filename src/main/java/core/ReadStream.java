package core;

/** A stream being read from a file; the objects it creates may ask it for the recovery cookie. */
public interface ReadStream extends RecoveryCookieSource
{
}
