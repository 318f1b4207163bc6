/*
 * Declares the storage operations for properties and houses: insert one or many, fetch one by id
 * or all, and delete one or all.
 */
package alex.mkeja.propertypaging;

import alex.mkeja.property.House;
import alex.mkeja.property.Property;

import java.util.List;

public interface PropertyDao {

    void insertProperty(Property property);

    void insertAllProperties(List<Property> properties);

    void deleteProperty(Property property);

    void deleteAllProperties();

    Property getProperty(int id);

    List<Property> getProperties();

    void insertHouse(House property);

    House getHouse(int id);

    void deleteHouse(House house);
}
