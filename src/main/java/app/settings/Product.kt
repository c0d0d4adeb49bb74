package app.settings

/**
 * One row of the DiffUtil test list. [type] 3 marks a row that SectionHeaderDecoration draws a
 * header below.
 */
data class Product(val type: Int, val title: String, val price: Int)
