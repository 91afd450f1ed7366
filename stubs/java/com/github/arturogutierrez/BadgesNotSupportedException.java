// Stand-in for the Badges library's exception (com.github.arturogutierrez.BadgesNotSupportedException),
// which no registry here serves. A checked exception; the stand-in Badges never throws it.
package com.github.arturogutierrez;

public class BadgesNotSupportedException extends Exception {
}
