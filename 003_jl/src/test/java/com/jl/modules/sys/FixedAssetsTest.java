/*
 * Exercises fixed assets through their HTTP endpoints in two parts. Part one covers user-defined
 * fields, each of which adds a column to the asset rows. The test adds a field, checks the column
 * name derived from its remark, stores, updates and defaults a value, then deletes the field and
 * checks the column is gone. Part two binds an asset to a device, expects a second binding of that
 * device to be refused, unbinds and rebinds, and checks that deleting the device empties the
 * asset's bind id.
 */
package com.jl.modules.sys;

import com.alibaba.fastjson.JSONObject;
import com.jl.modules.sys.entity.QdDeviceEntity;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

/** Fixed assets (/sys/fixedAssets) with their user-defined fields (/sys/fixedAssetsField), which are columns of fixed_assets. */
class FixedAssetsTest extends SysDataTestBase {

    /**
     * Reads every field definition and returns the first whose fieldRemark equals remark, or null
     * when none does; the check after deletion relies on that null.
     */
    private JSONObject field(String remark) throws Exception {
        return ok(doGet("/sys/fixedAssetsField/getColumn")).getJSONArray("list").stream().map(JSONObject.class::cast)
                .filter(f -> remark.equals(f.getString("fieldRemark"))).findFirst().orElse(null);
    }

    /** The newest asset row (the list is newest first). */
    private JSONObject newestAsset() throws Exception {
        // limit=1 fetches just the first row of the list.
        return ok(doGet("/sys/fixedAssets/list?page=1&limit=1")).getJSONObject("page").getJSONArray("list").getJSONObject(0);
    }

    @Test
    void aFieldBecomesAnAssetColumnNamedInPinyinUntilItIsDeleted() throws Exception {
        // The suffix keeps the remark, and so the derived column, unique across runs.
        String remark = "资产" + suffix;
        ok(doPost("/sys/fixedAssetsField/saveField", map("fieldRemark", remark, "fieldType", "varchar", "fieldLength", 32, "fieldDefault", "none")));
        JSONObject field = field(remark);
        // Expected column: "asset_" plus the pinyin of the remark's characters plus the suffix, so
        // suffix 1234 gives asset_zichan1234.
        String column = "asset_zichan" + suffix;
        assertEquals(column, field.getString("fieldName"));
        // A second field with the same remark is refused with code 500.
        assertEquals(500, doPost("/sys/fixedAssetsField/saveField", map("fieldRemark", remark, "fieldType", "varchar", "fieldLength", 32)).getIntValue("code"));

        ok(doPost("/sys/fixedAssets/save", map(column, "rack A")));
        JSONObject asset = newestAsset();
        assertEquals("rack A", asset.getString(column));
        ok(doPost("/sys/fixedAssets/update", map("id", asset.get("id"), column, "rack B")));
        assertEquals("rack B", ok(doGet("/sys/fixedAssets/info/" + asset.get("id"))).getJSONObject("fixedAssets").getString(column));
        // An empty save gives a row whose new column holds the field's default "none".
        ok(doPost("/sys/fixedAssets/save", map()));
        JSONObject defaulted = newestAsset();
        assertEquals("none", defaulted.getString(column));

        ok(doPost("/sys/fixedAssetsField/delField/" + field.get("id"), map()));
        assertNull(field(remark));
        // After the field is deleted, asset rows no longer carry the column at all.
        assertFalse(newestAsset().containsKey(column));
        ok(doPost("/sys/fixedAssets/delete", Arrays.asList(asset.get("id"), defaulted.get("id"))));
    }

    @Test
    void anAssetIsBoundToOneDeviceAndUnboundWhenTheDeviceGoes() throws Exception {
        QdDeviceEntity device = device("AST" + suffix, null);
        String deviceId = String.valueOf(device.getDeviceId());
        ok(doPost("/sys/fixedAssets/save", map()));
        long first = newestAsset().getLongValue("id");
        ok(doPost("/sys/fixedAssets/save", map()));
        long second = newestAsset().getLongValue("id");

        // The check passes before any binding. The same trailing "/1" is used for check, bind and
        // lookup throughout.
        ok(doGet("/sys/fixedAssets/checkBindDevice/" + deviceId + "/1"));
        ok(doPost("/sys/fixedAssets/bindDevice/" + first + "/" + deviceId + "/1", map()));
        // Once the device is bound, both the check and a bind of a second asset to the same device
        // answer 500.
        assertEquals(500, doGet("/sys/fixedAssets/checkBindDevice/" + deviceId + "/1").getIntValue("code"));
        assertEquals(500, doPost("/sys/fixedAssets/bindDevice/" + second + "/" + deviceId + "/1", map()).getIntValue("code"));
        assertEquals(first, ok(doGet("/sys/fixedAssets/getAssetsByDeviceId/" + deviceId + "/1")).getJSONObject("assets").getLongValue("id"));

        ok(doPost("/sys/fixedAssets/unbind", Collections.singletonList(first)));
        assertNull(ok(doGet("/sys/fixedAssets/getAssetsByDeviceId/" + deviceId + "/1")).get("assets"));
        ok(doPost("/sys/fixedAssets/bindDevice/" + second + "/" + deviceId + "/1", map()));

        ok(doPost("/sys/qddevice/delete", Collections.singletonList(device.getDeviceId())));
        // The device is already deleted here, so it is dropped from madeDevices.
        madeDevices.clear();
        JSONObject unbound = ok(doGet("/sys/fixedAssets/info/" + second)).getJSONObject("fixedAssets");
        // Deleting the device leaves the bind id as an empty string, not null.
        assertEquals("", unbound.getString("asset_bind_id"));
        ok(doPost("/sys/fixedAssets/delete", new long[]{first, second}));
        // After deletion, info for the id has no fixedAssets entry.
        assertNull(ok(doGet("/sys/fixedAssets/info/" + first)).get("fixedAssets"));
    }
}
