/*
 * Keeps a cached link from a token to the customer ID stored for it.
 */
package kd.ebg.note.common.front.api.impl.ebimpl;

import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.cache.CosmicCache;

@Component
public class CustomerTokenRefStorage {

    private String ebPrefix = "eb_";

    /**
     * Only the first customer ID stored for a token is kept; a later call with another ID leaves
     * the entry unchanged.
     */
    public void storeRef(String token, String customerID) {
        // 存储token-customerID,保证幂等性
        CosmicCache.putIfAbsent("eb_tokenRefCache_" + ebPrefix + token, customerID);
    }

    /**
     * Builds the same key as storeRef, eb_tokenRefCache_eb_ followed by the token.
     */
    public String getRef(String token) {
        return CosmicCache.get("eb_tokenRefCache_" + ebPrefix + token);
    }
}
