/*
 * Exercises the region admin API through the admin session that SysDataTestBase opens, building
 * small region trees whose names are made unique by the per-test suffix. The first test saves a
 * top region with children and checks their codes. It then checks the paged list, the full tree
 * and the option tree, and finally renames, re-sorts and deletes the top. The second test binds a
 * device to a child region and checks that the delete check refuses and names that device under
 * its region. It then checks that delete removes the subtree and unbinds the device while keeping
 * it.
 */
package com.jl.modules.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.modules.sys.entity.QdDeviceEntity;
import org.junit.jupiter.api.Test;

import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Regions (/sys/qdregion): a tree of at most three levels with hierarchical codes, devices bound to its nodes. */
class QdRegionTest extends SysDataTestBase {

    /**
     * Saves a region under parentId and finds it again by name among the parent's direct children
     * from the lazy tree endpoint, because save answers without the new row; throws AssertionError
     * when no child has that name, so names must differ among siblings.
     */
    private JSONObject child(long parentId, String name) throws Exception {
        ok(doPost("/sys/qdregion/save", map("regionName", name, "parentRegionId", parentId)));
        JSONArray children = ok(doGet("/sys/qdregion/lazyTreeList/" + parentId)).getJSONArray("data");
        return children.stream().map(JSONObject.class::cast).filter(r -> name.equals(r.getString("regionName")))
                .findFirst().orElseThrow(AssertionError::new);
    }

    @Test
    void regionsGetHierarchicalCodesAndFormATree() throws Exception {
        long topId = region("top" + suffix);
        JSONObject top = ok(doGet("/sys/qdregion/info/" + topId)).getJSONObject("qdRegion");
        JSONObject first = child(topId, "first" + suffix);
        JSONObject second = child(topId, "second" + suffix);
        JSONObject leaf = child(first.getLongValue("regionId"), "leaf" + suffix);
        // A child's code is its parent's code plus its position among siblings counting from 1:
        // first gets "-1", second "-2", and leaf, the first child of first, gets first's code plus
        // "-1".
        assertEquals(top.getString("regionCode") + "-1", first.getString("regionCode"));
        assertEquals(top.getString("regionCode") + "-2", second.getString("regionCode"));
        assertEquals(first.getString("regionCode") + "-1", leaf.getString("regionCode"));
        // A blank name is expected to be rejected with code 500, and no sibling is added.
        assertEquals(500, doPost("/sys/qdregion/save", map("regionName", "", "parentRegionId", topId)).getIntValue("code"));

        JSONObject listed = ok(doGet("/sys/qdregion/treeList?page=1&limit=10&regionName=top" + suffix))
                .getJSONObject("page").getJSONArray("list").getJSONObject(0);
        // Found by its unique name in the paged list, the top region is expected to report
        // hasParent as true now that it has children.
        assertTrue(listed.getBooleanValue("hasParent"));

        JSONObject tree = ok(doGet("/sys/qdregion/getAllTreeList")).getJSONArray("list").stream().map(JSONObject.class::cast)
                .filter(r -> r.getLongValue("regionId") == topId).findFirst().orElseThrow(AssertionError::new);
        // In the full tree the top node holds exactly its two direct children; leaf sits one level
        // lower and is not counted here.
        assertEquals(2, tree.getJSONArray("children").size());

        JSONObject options = ok(doGet("/sys/qdregion/getRegionList")).getJSONArray("list").stream().map(JSONObject.class::cast)
                .filter(r -> r.getLongValue("id") == topId).findFirst().orElseThrow(AssertionError::new);
        // The option tree uses id and label in place of regionId and regionName, and the path
        // children[0].children[0] is expected to reach leaf through first.
        assertEquals("leaf" + suffix, options.getJSONArray("children").getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("label"));

        top.put("regionName", "renamed" + suffix);
        ok(doPost("/sys/qdregion/update", top));
        ok(doPost("/sys/qdregion/setSort", map("regionId", topId, "sortNumber", 7)));
        JSONObject updated = ok(doGet("/sys/qdregion/info/" + topId)).getJSONObject("qdRegion");
        assertEquals("renamed" + suffix, updated.getString("regionName"));
        assertEquals(7, updated.getIntValue("sortNumber"));

        // Deleting the top clears the tree this test made; the second test checks that children go
        // with their parent.
        ok(doPost("/sys/qdregion/delete", Collections.singletonList(topId)));
    }

    @Test
    void deletingARegionIsCheckedFirstAndUnbindsTheDevicesOfItsSubtree() throws Exception {
        long topId = region("bound" + suffix);
        long subId = child(topId, "boundsub" + suffix).getLongValue("regionId");
        QdDeviceEntity device = device("REG" + suffix, null);
        // Device ids are sent as strings inside a list, together with the single region they are
        // bound to.
        ok(doPost("/sys/qdregion/addDeviceRegion", map("deviceIds", Collections.singletonList(String.valueOf(device.getDeviceId())), "regionId", subId)));
        assertEquals(subId, deviceService.selectById(device.getDeviceId()).getRegionId());
        // Filtering devices by the top region's id still finds the device bound to its child, so
        // the filter covers the whole subtree.
        assertEquals(1, pageList(doGet("/sys/qddevice/list?page=1&limit=10&regionId=" + topId)).size());

        // While a device in the subtree is bound, verifyDelete answers 500 and lists the bound
        // serial numbers keyed by the name of the region that holds them.
        JSONObject check = doPost("/sys/qdregion/verifyDelete", Collections.singletonList(topId));
        assertEquals(500, check.getIntValue("code"));
        assertEquals(device.getSerialNumber(), check.getJSONArray("bindingList").getJSONObject(0).getJSONArray("boundsub" + suffix).getString(0));

        ok(doPost("/sys/qdregion/delete", Collections.singletonList(topId)));
        // After delete the device row stays with a null region id, and the child region no longer
        // exists.
        assertNull(deviceService.selectById(device.getDeviceId()).getRegionId());
        assertNull(ok(doGet("/sys/qdregion/info/" + subId)).get("qdRegion"));
        // With the subtree gone, the same check now passes.
        ok(doPost("/sys/qdregion/verifyDelete", Collections.singletonList(topId)));
    }
}
