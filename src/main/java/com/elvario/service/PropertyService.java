/*
 * Loads pay.properties from the classpath once, in the private constructor, into a single lazily
 * made instance, and answers key lookups from it. A read error becomes an IllegalStateException,
 * so getInstance throws and leaves the instance unset for the next call.
 */
package com.elvario.service;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads pay.properties, which ships with the app's Java resources.
 */
public class PropertyService {
    private static PropertyService propertyService;
    private final Properties properties = new Properties();

    public static PropertyService getInstance() {
        if (propertyService == null) {
            propertyService = new PropertyService();
        }
        return propertyService;
    }

    private PropertyService() {
        try (InputStream in = PropertyService.class.getClassLoader().getResourceAsStream("pay.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("pay.properties", e);
        }
    }

    /**
     * Returns null for a key the file does not define.
     */
    public String getPropertie(String key) {
        return properties.getProperty(key);
    }
}
