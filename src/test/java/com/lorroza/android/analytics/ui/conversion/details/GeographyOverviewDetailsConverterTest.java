/*
 * Converts one parsed GeographyOverview into the geography details screen at world, country and
 * region level and inspects the table that results. The table mixes a header item, bar items and
 * row items, and rows() and header() pick them out by type. LOCATIONS splits 400 visits among a
 * place without a locationId, two countries with ids and an Others entry, so the tests can check
 * ordering, share percentages and which rows get links.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.model.geography.GeographyOverview;
import com.lorroza.android.analytics.ui.conversion.shared.GeographyOverviewSharedConverter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartTableItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.DrilldownLevel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.GeographyOverviewDetailsViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel.LinkType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The geography screen at each drill-down level: world and country rows drill down by location
 * id, region rows open a map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeographyOverviewDetailsConverterTest {

  /**
   * Unknown has the most visits but no locationId; France has an id and coordinates, Spain only an
   * id, and Others an id and coordinates.
   */
  private static final String LOCATIONS = "{\"totals\": {\"visits\": 400}, \"locations\": ["
      + "{\"visits\": 200, \"name\": \"Unknown\"},"
      + "{\"visits\": 100, \"name\": \"France\", \"locationId\": \"FR\", \"lat\": 46.5, \"long\": 2.1},"
      + "{\"visits\": 60, \"name\": \"Spain\", \"locationId\": \"ES\"},"
      + "{\"visits\": 40, \"name\": \"Others\", \"locationId\": \"Others\", \"lat\": 1.0, \"long\": 2.0}]}";

  private final StringResolver strings = new StringResolver(RuntimeEnvironment.getApplication().getResources());
  private final GeographyOverviewDetailsConverter converter =
      new GeographyOverviewDetailsConverter(strings, new GeographyOverviewSharedConverter(strings));
  private final GeographyOverview data = new Gson().fromJson(
      LOCATIONS, GeographyOverview.class);

  @Test
  public void worldAndCountryRowsDrillDownByIdWithUnknownPlacesLastAndNoLinkForOthers() {
    // Unknown moves last despite its 200 visits; each percentage is visits over the 400 total,
    // e.g. 100/400 = 25%. Others has an id yet gets no link and an empty link string.
    GeographyOverviewDetailsViewModel world = converter.convert(data, null);

    assertEquals(DrilldownLevel.WORLD, world.getDrilldownLevel());
    assertTrue(world.getDatePickerEnabled());
    List<TableItemViewModel> rows = rows(world);
    assertRow(rows.get(0), "France", "100", "25%", LinkType.DRILLDOWN, "FR");
    assertRow(rows.get(1), "Spain", "60", "15%", LinkType.DRILLDOWN, "ES");
    assertRow(rows.get(2), "Others", "40", "10%", LinkType.NONE, "");
    assertRow(rows.get(3), "Unknown", "200", "50%", LinkType.NONE, "");
    // The world header shows a chevron; the region header does not.
    assertTrue(header(world).getShowChevron());
    // Bars follow the same order, scaled against the first one shown.
    BarStepItemViewModel firstBar = (BarStepItemViewModel) world.getTableViewModel().getItems().get(1);
    assertEquals("France", firstBar.getLabel());
    assertEquals(1f, firstBar.getFillPercentage(), 0f);

    // The country level uses the same data with the country name as toolbar title; the date picker
    // is off, and rows still drill down.
    GeographyOverviewDetailsViewModel country = converter.convertCountryData(data, "France");
    assertEquals(DrilldownLevel.COUNTRY, country.getDrilldownLevel());
    assertFalse(country.getDatePickerEnabled());
    assertEquals("France", country.getToolbarTitle());
    assertEquals(LinkType.DRILLDOWN, rows(country).get(1).getLinkType());
  }

  @Test
  public void regionRowsLinkToAMapOnlyWhereCoordinatesAreKnown() {
    // Region rows link out to a map instead: a row with lat and long gets an EXTERNAL link
    // containing center=lat,long, so Others links here though it has none at world level, while
    // Spain, without coordinates, gets NONE.
    GeographyOverviewDetailsViewModel region = converter.convertRegionData(data, "Paris");

    assertEquals(DrilldownLevel.REGION, region.getDrilldownLevel());
    assertFalse(header(region).getShowChevron());
    List<TableItemViewModel> rows = rows(region);
    assertEquals(LinkType.EXTERNAL, rows.get(0).getLinkType());
    assertTrue(rows.get(0).getLink().contains("center=46.5,2.1"));
    assertEquals(LinkType.NONE, rows.get(1).getLinkType());
    assertEquals(LinkType.EXTERNAL, rows.get(2).getLinkType());
  }

  @Test
  public void aLevelWithoutPlacesIsEmpty() {
    // Zero total visits and no locations.
    GeographyOverview none = new Gson().fromJson(
        "{\"totals\": {\"visits\": 0}, \"locations\": []}", GeographyOverview.class);

    assertTrue(converter.convert(none, null).isEmpty());
    assertFalse(converter.convert(data, null).isEmpty());
  }

  /**
   * Keeps only the row items, in table order, dropping the header and the bars.
   */
  private static List<TableItemViewModel> rows(GeographyOverviewDetailsViewModel viewModel) {
    List<TableItemViewModel> rows = new ArrayList<>();
    for (BarChartTableItemViewModel item : viewModel.getTableViewModel().getItems()) {
      if (item instanceof TableItemViewModel) {
        rows.add((TableItemViewModel) item);
      }
    }
    return rows;
  }

  /**
   * Returns the first header, and fails the test with an AssertionError if the table has none.
   */
  private static TableHeaderItemViewModel header(GeographyOverviewDetailsViewModel viewModel) {
    for (BarChartTableItemViewModel item : viewModel.getTableViewModel().getItems()) {
      if (item instanceof TableHeaderItemViewModel) {
        return (TableHeaderItemViewModel) item;
      }
    }
    throw new AssertionError("no table header");
  }

  private static void assertRow(TableItemViewModel row, String label, String value, String percent,
                                LinkType linkType, String link) {
    assertEquals(label, row.getLabel());
    assertEquals(value, row.getValue());
    assertEquals(percent, row.getSecondValue());
    assertEquals(linkType, row.getLinkType());
    assertEquals(link, row.getLink());
  }
}
