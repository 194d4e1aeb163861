package ic.gui.dim.px
