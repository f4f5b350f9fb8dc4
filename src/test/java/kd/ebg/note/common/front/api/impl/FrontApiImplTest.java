/*
 * Checks the token-to-customer mapping of CustomerTokenRefStorage and the customer record that
 * RestfulCustomerInfoProvider returns.
 */
package kd.ebg.note.common.front.api.impl;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import kd.ebg.egf.common.model.tenant.CustomerInfo;
import kd.ebg.note.common.front.api.impl.defimpl.RestfulCustomerInfoProvider;
import kd.ebg.note.common.front.api.impl.ebimpl.CustomerTokenRefStorage;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * 令牌与客户的对应，客户信息。
 */
class FrontApiImplTest {

    @Test
    void theFirstCustomerStoredForATokenStays() {
        CustomerTokenRefStorage storage = new CustomerTokenRefStorage();
        storage.storeRef("token-1", "customer-a");
        // A second storeRef for the same token does not replace the first, so the lookup still
        // gives customer-a.
        storage.storeRef("token-1", "customer-b");
        assertEquals("customer-a", storage.getRef("token-1"));
        // A token never stored gives null.
        assertNull(storage.getRef("token-2"));
    }

    @Test
    void theProviderGivesTheFixedDefaultCustomer() throws Exception {
        // The expected values below are fixed texts, not derived from the "any" ID passed in.
        CustomerInfo info = new RestfulCustomerInfoProvider("restful").getCustomerInfoByID("any");
        assertEquals("<customer-id>", info.getCustomerID());
        assertEquals("Test 01", info.getCommonName());
        assertEquals("Example Unit", info.getOrganizationalUnit());
        assertNotNull(info.getExpireDate());
        // The public key bytes are decoded as an X.509 SubjectPublicKeyInfo for RSA; a 2048-bit
        // modulus confirms a usable key.
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(info.getPublicKey()));
        assertEquals(2048, key.getModulus().bitLength());
    }
}
