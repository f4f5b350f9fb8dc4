/*
 * Supplies a CustomerInfo with fixed values, including a built-in public key, for any customer ID.
 */
package kd.ebg.note.common.front.api.impl.defimpl;

import java.time.LocalDateTime;
import java.util.Base64;

import kd.ebg.egf.common.framework.security.api.ICustomerInfoProvider;
import kd.ebg.egf.common.model.tenant.CustomerInfo;

public class RestfulCustomerInfoProvider implements ICustomerInfoProvider {

    /**
     * The argument is accepted but not kept.
     */
    public RestfulCustomerInfoProvider(String customInfoProviderImpl) {
    }

    /**
     * Ignores customID and builds a new object on each call, with the expiry date set to the
     * moment of the call.
     */
    @Override
    public CustomerInfo getCustomerInfoByID(String customID) {

        CustomerInfo cs = new CustomerInfo();
        cs.setCommonName("Test 01");
        cs.setCustomerID("<customer-id>");
        cs.setExpireDate(LocalDateTime.now());
        cs.setOrganizationalUnit("Example Unit");
        // The key bytes come from a constant Base64 text, which is decoded on every call and set
        // as the public key.
        byte[] bytesPublicKey = Base64.getDecoder().decode(
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjV" +
                     "ej7KMITaWX67Ca0ed01B5unm8B7C3Tc0h0idb5VdeHRsbquk74HmEQaoKPZ/XnNsl6rc" +
                     "QyCsWTKcU0ojk6bRasRF4RSUpw57r0pWNGWstF7XXsnY6QX4eN5GCRpLgn8/av5E6DLjk" +
                     "1T9ANJHxuDLfcN3+4NQapwGUpUWD4hbsT1GTg/l4y1/+YnebrJZ05x8/46jlbtgDRIcec" +
                     "2hzODHlRJ/6uhz6ebrvf8hqDXGZRbnYJhW4KCLCVWmjDYuiYFg24d2fnxTj9h+YgP488r" +
                     "P+qJecMHxUosaw68uUvuGZkIiG02X37l0PkCrbAP3I4VOx0uTpicZMWvISNwaLI5QIDAQ" +
                     "AB");
        cs.setPublicKey(bytesPublicKey);

        return cs;
    }
}
