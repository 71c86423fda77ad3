package Utils

/** 1 gives "1 Year", 2 (or 0) gives "2 Years". */
fun withUnits(n: Int, unit: String): String = if (n == 1) "$n $unit" else "$n ${unit}s"
