package com.braronex.campusbuyback.utils.services.schemas.sellhistory;

/**
 * The "row" object of the sell history reply; nothing of it is read.
 */
public class Row {
}
