/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.braronex.campusbuyback.utils.services.schemas.metadata.stripe;

public class Card {
}
