package ad

/** An advert of the start screen. */
class AdItem
