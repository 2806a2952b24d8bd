/*
 * Resolves a binding class for inflated views of this app's twelve bound layouts. getDataBinder
 * maps an Android layout resource id to a small internal id through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the expected layout/..._0 string and constructs the
 * matching BindingImpl. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns BR ids into variable names. collectDependencies adds the base-adapters
 * library mapper alongside this one.
 */
package hu.gallaren.mtv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.gallaren.mtv.databinding.FragmentActionSelectorBindingImpl;
import hu.gallaren.mtv.databinding.FragmentCostCenterSearchBindingImpl;
import hu.gallaren.mtv.databinding.FragmentNewDriverSelectorBindingImpl;
import hu.gallaren.mtv.databinding.FragmentParkingBindingImpl;
import hu.gallaren.mtv.databinding.FragmentParkingHistoryBindingImpl;
import hu.gallaren.mtv.databinding.FragmentRegisterCodeBindingImpl;
import hu.gallaren.mtv.databinding.FragmentRoutesBindingImpl;
import hu.gallaren.mtv.databinding.FragmentSettingsBindingImpl;
import hu.gallaren.mtv.databinding.FragmentStoredRouteBindingImpl;
import hu.gallaren.mtv.databinding.ItemParkingHistoryBindingImpl;
import hu.gallaren.mtv.databinding.ItemRouteBindingImpl;
import hu.gallaren.mtv.databinding.WrapperPlateNumbersBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these.
   */
  private static final int LAYOUT_FRAGMENTACTIONSELECTOR = 1;

  private static final int LAYOUT_FRAGMENTCOSTCENTERSEARCH = 2;

  private static final int LAYOUT_FRAGMENTNEWDRIVERSELECTOR = 3;

  private static final int LAYOUT_FRAGMENTPARKING = 4;

  private static final int LAYOUT_FRAGMENTPARKINGHISTORY = 5;

  private static final int LAYOUT_FRAGMENTREGISTERCODE = 6;

  private static final int LAYOUT_FRAGMENTROUTES = 7;

  private static final int LAYOUT_FRAGMENTSETTINGS = 8;

  private static final int LAYOUT_FRAGMENTSTOREDROUTE = 9;

  private static final int LAYOUT_ITEMPARKINGHISTORY = 10;

  private static final int LAYOUT_ITEMROUTE = 11;

  private static final int LAYOUT_WRAPPERPLATENUMBERS = 12;

  /**
   * Filled once in the static block below, with one entry for each of the twelve layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_selector, LAYOUT_FRAGMENTACTIONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cost_center_search, LAYOUT_FRAGMENTCOSTCENTERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_driver_selector, LAYOUT_FRAGMENTNEWDRIVERSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking, LAYOUT_FRAGMENTPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_history, LAYOUT_FRAGMENTPARKINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_code, LAYOUT_FRAGMENTREGISTERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_routes, LAYOUT_FRAGMENTROUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stored_route, LAYOUT_FRAGMENTSTOREDROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_history, LAYOUT_ITEMPARKINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route, LAYOUT_ITEMROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wrapper_plate_numbers, LAYOUT_WRAPPERPLATENUMBERS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table yields 0, which skips the switch and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must arrive with a tag on its root view; a missing tag throws instead of
      // producing a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.fragment_parking maps to 4, the tag must equal
      // layout/fragment_parking_0, and a FragmentParkingBindingImpl is returned; any other tag,
      // such as another layout's, throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACTIONSELECTOR: {
          // Calling equals on the literal lets a non-String tag fail the check instead of causing
          // a cast error.
          if ("layout/fragment_action_selector_0".equals(tag)) {
            return new FragmentActionSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOSTCENTERSEARCH: {
          if ("layout/fragment_cost_center_search_0".equals(tag)) {
            return new FragmentCostCenterSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cost_center_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDRIVERSELECTOR: {
          if ("layout/fragment_new_driver_selector_0".equals(tag)) {
            return new FragmentNewDriverSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_driver_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKING: {
          if ("layout/fragment_parking_0".equals(tag)) {
            return new FragmentParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGHISTORY: {
          if ("layout/fragment_parking_history_0".equals(tag)) {
            return new FragmentParkingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERCODE: {
          if ("layout/fragment_register_code_0".equals(tag)) {
            return new FragmentRegisterCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTES: {
          if ("layout/fragment_routes_0".equals(tag)) {
            return new FragmentRoutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREDROUTE: {
          if ("layout/fragment_stored_route_0".equals(tag)) {
            return new FragmentStoredRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stored_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARKINGHISTORY: {
          if ("layout/item_parking_history_0".equals(tag)) {
            return new ItemParkingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parking_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTE: {
          if ("layout/item_route_0".equals(tag)) {
            return new ItemRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route is invalid. Received: " + tag);
        }
        case  LAYOUT_WRAPPERPLATENUMBERS: {
          if ("layout/wrapper_plate_numbers_0".equals(tag)) {
            return new WrapperPlateNumbersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wrapper_plate_numbers is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the lookup, since each of the twelve cases either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For several root views, a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout whose first view has no tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several views, so this overload ends with either null or
    // the tag exception.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // An unknown tag returns 0 rather than unboxing a null Integer; e.g. layout/item_route_0 gives
    // R.layout.item_route.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned list has a single element: a new base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder: its static block runs only when sKeys is first accessed, that is, on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These entries mirror the constants in BR: _all is 0, uiState is 1 and viewModel is 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "uiState");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Also a lazy holder, loaded on the first getLayoutId call that has a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // These keys are the same tag strings that getDataBinder compares, so both tables must be
      // edited together to stay consistent.
      sKeys.put("layout/fragment_action_selector_0", R.layout.fragment_action_selector);
      sKeys.put("layout/fragment_cost_center_search_0", R.layout.fragment_cost_center_search);
      sKeys.put("layout/fragment_new_driver_selector_0", R.layout.fragment_new_driver_selector);
      sKeys.put("layout/fragment_parking_0", R.layout.fragment_parking);
      sKeys.put("layout/fragment_parking_history_0", R.layout.fragment_parking_history);
      sKeys.put("layout/fragment_register_code_0", R.layout.fragment_register_code);
      sKeys.put("layout/fragment_routes_0", R.layout.fragment_routes);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_stored_route_0", R.layout.fragment_stored_route);
      sKeys.put("layout/item_parking_history_0", R.layout.item_parking_history);
      sKeys.put("layout/item_route_0", R.layout.item_route);
      sKeys.put("layout/wrapper_plate_numbers_0", R.layout.wrapper_plate_numbers);
    }
  }
}
