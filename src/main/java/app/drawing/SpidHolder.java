package app.drawing;

import core.ReadStream;

import java.util.HashMap;
import java.util.Map;

/**
 * Holder class for cookies used in a drawing object stream.
 */
class SpidHolder
{
    /**
     * File recovery cookie that caches spids by their id.
     */
    static class RunawaySpids
    {
        private final Map spidCache = new HashMap();
        
        static boolean hasRunawayCookie(ReadStream readStm)
        {
        	return (readStm.getFileRecoveryCookie() instanceof RunawaySpids);
        }
        
        static Spid getOrCreateSpid(SpidFactory factory, int nSpid, ReadStream readStm)
        {
            // retrieve the spid from the cache, or create it and add it to the cache.
            RunawaySpids fileRecoveryCookie = (RunawaySpids)readStm.getFileRecoveryCookie();
            
            Integer cacheKey = nSpid;
            Spid spid = (Spid) fileRecoveryCookie.spidCache.get(cacheKey);
            if (spid == null)
            {
            	spid = factory.createSpid();
                fileRecoveryCookie.spidCache.put(cacheKey, spid);
            }
            return spid;
        }
    }
}
