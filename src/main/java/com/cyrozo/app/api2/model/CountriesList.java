package com.cyrozo.app.api2.model;

import java.util.ArrayList;

/**
 * Country codes in the order the server gives them.
 */
public class CountriesList extends ArrayList<String> {
}
