// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): editable profile fields.
package com.netease.yunxin.kit.corekit.im.model

enum class UserField { Name, Avatar, Signature, Gender, Email, BirthDay, Mobile, Extension }
