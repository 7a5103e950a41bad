/*
 * Seven file categories; MyFileModel and FileModelExplorer store one as their type.
 */
package com.example.smartswitch.models

enum class MyFileEnum {
    Image,
    Video,
    Audio,
    Document,
    Pdf,
    Zip,
    Apk
}
