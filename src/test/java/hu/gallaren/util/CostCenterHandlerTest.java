/*
 * Checks CostCenterHandler.INSTANCE against twelve cost centres built before each test: with
 * nothing saved the whole list comes back, saved centres are capped at ten without repeats, and a
 * query matches the id or the description regardless of case.
 */
package hu.gallaren.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hu.gallaren.mtv.backend.WaybillListData;

@RunWith(RobolectricTestRunner.class)
public class CostCenterHandlerTest {

    private final List<WaybillListData.CostCenter> all = new ArrayList<>();

    @Before
    public void setUp() {
        // Twelve centres, CC0 to CC11, so the list is longer than the ten kept as recent.
        for (int i = 0; i < 12; i++) {
            WaybillListData.CostCenter center = new WaybillListData.CostCenter();
            center.setValues("CC" + i);
            center.setDescription("Center " + i);
            all.add(center);
        }
    }

    @Test
    public void nothingSavedGivesTheWholeList() {
        assertEquals(12, CostCenterHandler.INSTANCE.getLastUsedItems(all).size());
    }

    @Test
    public void keepsTheTenMostRecentWithoutDuplicates() {
        for (int i = 0; i < 11; i++) {
            CostCenterHandler.INSTANCE.saveNewItem(all.get(i));
        }
        // The saves are CC0 to CC10, then CC5 again. The assertions need CC0 dropped, ten entries,
        // CC1 first and CC10 last. So the repeated CC5 adds no second entry and is not moved to
        // the end.
        CostCenterHandler.INSTANCE.saveNewItem(all.get(5));

        List<WaybillListData.CostCenter> recent = CostCenterHandler.INSTANCE.getLastUsedItems(all);

        assertEquals(10, recent.size());
        assertEquals("CC1", recent.get(0).getId());
        assertEquals("CC10", recent.get(9).getId());
    }

    @Test
    public void queryMatchesDescriptionOrIdIgnoringCase() {
        assertEquals(1, CostCenterHandler.INSTANCE.queryCostCenters(all, "center 11").size());
        // "cc1" occurs in the ids CC1, CC10 and CC11 but in no description ("Center 1" lacks it),
        // giving 3.
        assertEquals(3, CostCenterHandler.INSTANCE.queryCostCenters(all, "cc1").size());
    }
}
