package alex.mkeja.location;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Kenya's counties, constituencies and wards as shipped with the app (the data file
 * assets/locations.csv), and the links between them. KotlinApp loads them once at start, so they
 * can then be read from anywhere (adapters, data binding) without a database or a Context; the
 * location database is filled with the same rows.
 */
public final class LocationLists {

    static final String FILE = "locations.csv";

    public static County[] counties = new County[0];
    public static Constituency[] constituencies = new Constituency[0];
    public static Ward[] wards = new Ward[0];
    public static CountyConstituency[] countyConstituencies = new CountyConstituency[0];
    public static ConstituencyWard[] constituencyWards = new ConstituencyWard[0];

    private LocationLists() {
    }

    /**
     * Reads the data file once per process. Each line is level,id,parent id,name; lines starting
     * with # are comments. A missing or unreadable file is a fault of the build and throws.
     */
    public static synchronized void load(Context context) {
        if (counties.length > 0) return;
        List<County> countyList = new ArrayList<>();
        List<Constituency> constituencyList = new ArrayList<>();
        List<Ward> wardList = new ArrayList<>();
        List<CountyConstituency> countyConstituencyList = new ArrayList<>();
        List<ConstituencyWard> constituencyWardList = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] field = line.split(",", 4);
                int id = Integer.parseInt(field[1]);
                int parentId = Integer.parseInt(field[2]);
                switch (field[0]) {
                    case "county":
                        countyList.add(new County(id, field[3]));
                        break;
                    case "constituency":
                        constituencyList.add(new Constituency(id, field[3]));
                        countyConstituencyList.add(new CountyConstituency(parentId, id));
                        break;
                    case "ward":
                        wardList.add(new Ward(id, field[3]));
                        constituencyWardList.add(new ConstituencyWard(parentId, id));
                        break;
                    default:
                        throw new IllegalStateException(FILE + ": unknown level in " + line);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + FILE, e);
        }
        constituencies = constituencyList.toArray(new Constituency[0]);
        wards = wardList.toArray(new Ward[0]);
        countyConstituencies = countyConstituencyList.toArray(new CountyConstituency[0]);
        constituencyWards = constituencyWardList.toArray(new ConstituencyWard[0]);
        counties = countyList.toArray(new County[0]);
    }

    /**
     * Returns the county with this id, or null when there is none.
     */
    public static County getCounty(int id) {
        for (County county : counties) {
            if (county.getId() == id) return county;
        }
        return null;
    }

    /**
     * Returns the constituency with this id, or null when there is none.
     */
    public static Constituency getConstituency(int id) {
        for (Constituency constituency : constituencies) {
            if (constituency.getId() == id) return constituency;
        }
        return null;
    }

    /**
     * Returns the ward with this id, or null when there is none.
     */
    public static Ward getWard(int id) {
        for (Ward ward : wards) {
            if (ward.getId() == id) return ward;
        }
        return null;
    }

    /**
     * The constituencies of a county, in list order. Empty for an unknown county.
     */
    public static List<Constituency> getConstituenciesUsingCountyId(int countyId) {
        List<Constituency> result = new ArrayList<>();
        for (CountyConstituency link : countyConstituencies) {
            if (link.getCountyId() == countyId) {
                Constituency constituency = getConstituency(link.getConstituencyId());
                if (constituency != null) result.add(constituency);
            }
        }
        return result;
    }

    /**
     * The wards of a constituency, in list order. Empty when none are listed for it.
     */
    public static List<Ward> getWardsUsingConstituencyId(int constituencyId) {
        List<Ward> result = new ArrayList<>();
        for (ConstituencyWard link : constituencyWards) {
            if (link.getConstituencyId() == constituencyId) {
                Ward ward = getWard(link.getWardId());
                if (ward != null) result.add(ward);
            }
        }
        return result;
    }
}
